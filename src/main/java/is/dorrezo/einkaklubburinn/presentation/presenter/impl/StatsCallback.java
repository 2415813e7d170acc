/*
 * Handles the results of StatsPresenterImpl's requests for the offers screen, and kind picks the
 * handler. Kind 0 passes a stats response to StatsPresenterImpl.onStats. Kind 1 logs and shows a
 * failed request, then calls setLoadingFooter(true). Any other kind opens the first offer of an
 * offers response in the detail screen. The presenter's view is cast to OffersFragment, so it must
 * be one.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import android.content.Intent;
import android.widget.Toast;

import errors.ErrorHandler;

import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.domain.response.OffersResponse;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferDetailActivity;

import mvp.OffersView;

import offerlist.OffersFragment;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.functions.Action1;

import state.AppState;

public final class StatsCallback implements Action1 {
    public final StatsPresenterImpl presenter;
    public final int kind;

    public StatsCallback(StatsPresenterImpl presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void call(Object arg0) {
        // Every answer ends the load, so the host's loading animation stops.
        this.presenter.view.refreshParentHighlighter();
        switch (this.kind) {
            case 0: StatsPresenterImpl.onStats(this.presenter, (Response) arg0); return;
            case 1: {
                Throwable error = (Throwable) arg0;
                OffersView view = this.presenter.view;
                ErrorHandler.handleError(error, view);
                ((OffersFragment) view).setLoadingFooter(true);
                return;
            }
            default: {
                Response response = (Response) arg0;
                int code = response.code();
                ResponseBody errorBody = response.errorBody();
                OffersView view = this.presenter.view;
                // Both checks must pass before get(0) runs. A non-2xx status has already been
                // shown, or turned into a token refresh or logout, and a null or empty list has
                // been shown as empty.
                if (ErrorHandler.isSuccessful(code, errorBody, view) && ErrorHandler.hasItems(((OffersResponse) response.body()).getOffers(), view)) {
                    Offer offer = (Offer) ((OffersResponse) response.body()).getOffers().get(0);
                    androidx.fragment.app.Fragment fragment = (OffersFragment) view;
                    if (offer == null) {
                        Toast.makeText(fragment.getContext(), R.string.offer_unavailable, Toast.LENGTH_SHORT).show();
                    } else {
                        // The offer reaches the detail screen only through the shared AppState
                        // singleton, because the intent carries no extras.
                        AppState.instance.selectedOffer = offer;
                        fragment.startActivity(new Intent(fragment.getContext(), OfferDetailActivity.class));
                    }
                }
                return;
            }
        }
    }
}
