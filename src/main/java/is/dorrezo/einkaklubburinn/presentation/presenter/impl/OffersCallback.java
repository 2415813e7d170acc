/*
 * Receives the results of OffersPresenterImpl's requests and updates its OffersFragment, and kind
 * chooses the role: 0 appends a further page, 1 handles a failed request, 2 shows a first page,
 * and any other kind takes a refreshed token. Every kind casts the presenter's view to
 * OffersFragment and reads the adapter and preferences from it directly. Paging relies on a null
 * entry at the end of the adapter's items, which serves as a loading placeholder and is added when
 * more results may follow. The token case stores the new token and starts loadOffers again.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import app.ui.base.BaseOfferAdapter;

import rx.functions.Action1;

import errors.ErrorHandler;

import okhttp3.ResponseBody;

import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.domain.response.OffersResponse;
import is.dorrezo.einkaklubburinn.domain.response.TokenResponse;

import mvp.OffersView;

import offerlist.OffersFragment;

import state.AppState;

import java.util.List;

import retrofit2.Response;

public final class OffersCallback implements Action1 {
    public final OffersPresenterImpl presenter;
    public final int kind;

    public OffersCallback(OffersPresenterImpl presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void call(Object arg0) {
        // Every answer ends the load, so the host's loading animation stops.
        this.presenter.view.refreshParentHighlighter();
        switch (this.kind) {
            case 0: {
                Response response = (Response) arg0;
                int code = response.code();
                ResponseBody errorBody = response.errorBody();
                OffersView view = this.presenter.view;
                boolean successful = ErrorHandler.isSuccessful(code, errorBody, view);
                OffersFragment fragment = (OffersFragment) view;
                // setLoadingFooter gets true after a failed request and false after a successful
                // one; cases 1 and 2 use the same pair of values.
                if (!successful) {
                    fragment.setLoadingFooter(true);
                } else {
                    fragment.setLoadingFooter(false);
                    List offers = ((OffersResponse) response.body()).getOffers();
                    // A missing or empty page adds no items and no placeholder, so no further page
                    // is requested from here.
                    if (offers != null && !offers.isEmpty()) {
                        List moreOffers = ((OffersResponse) response.body()).getOffers();
                        fragment.adapter.addItems(moreOffers);
                        if (!moreOffers.isEmpty()) {
                            // append the loading placeholder for the next page
                            BaseOfferAdapter adapter = fragment.adapter;
                            adapter.loadFailed = false;
                            // The null entry is the placeholder. notifyItemInserted targets only
                            // the last index, for example 5 when there are six items, so only that
                            // row is updated.
                            adapter.items.add(null);
                            int position = adapter.items.size() - 1;
                            adapter.notifyItemInserted(position);
                        }
                    }
                }
                return;
            }
            case 1: {
                Throwable error = (Throwable) arg0;
                OffersView view = this.presenter.view;
                // ErrorHandler deals with the failure itself; the footer is then set as it is for
                // an unsuccessful page.
                ErrorHandler.handleError(error, view);
                ((OffersFragment) view).setLoadingFooter(true);
                return;
            }
            case 2: {
                Response response = (Response) arg0;
                OffersView view = this.presenter.view;
                ((OffersFragment) view).setLoadingFooter(false);
                if (ErrorHandler.isSuccessful(response.code(), response.errorBody(), view)) {
                    // Counts are shown before the hasItems check, so they appear even when the
                    // returned list is empty.
                    view.showOfferCounts((OffersResponse) response.body());
                    if (ErrorHandler.hasItems(((OffersResponse) response.body()).getOffers(), view)) {
                        List offers = ((OffersResponse) response.body()).getOffers();
                        AppState state = AppState.instance;
                        if (!offers.isEmpty()) {
                            // The first offer decides which AppState list receives the whole page;
                            // a page is never split across both lists.
                            if (((Offer) offers.get(0)).isOld()) {
                                state.oldOffers = offers;
                            } else {
                                state.currentOffers = offers;
                            }
                        }
                        view.showOffers(offers);
                        // 20 matches the page size that OffersPresenterImpl requests. A shorter
                        // page, such as 12 offers, adds no placeholder, so paging stops.
                        if (offers.size() >= 20) {
                            // a full page was returned, so more may follow
                            BaseOfferAdapter adapter = ((OffersFragment) view).adapter;
                            adapter.loadFailed = false;
                            adapter.items.add(null);
                            int position = adapter.items.size() - 1;
                            adapter.notifyItemInserted(position);
                        }
                    }
                }
                return;
            }
            default: {
                Response response = (Response) arg0;
                int code = response.code();
                ResponseBody errorBody = response.errorBody();
                OffersView view = this.presenter.view;
                if (ErrorHandler.isSuccessful(code, errorBody, view)) {
                    String token = ((TokenResponse) response.body()).getToken();
                    OffersFragment fragment = (OffersFragment) view;
                    // commit writes synchronously, so loadOffers below already reads the new
                    // token.
                    fragment.preferences.edit().putString("ek_token", token).commit();
                    // The default is -1 when no category is stored; OffersPresenterImpl.loadOffers
                    // returns at once for a category id of -1.
                    fragment.categoryId = fragment.preferences.getLong("category_id", -1L);
                    fragment.loadOffers(false);
                }
                return;
            }
        }
    }
}
