/*
 * Loads the user's monthly usage stats into an OffersFragment whose adapter is a UsedOfferAdapter.
 * Both load methods show progress, cancel the previous stats request and call getUserStats, whose
 * answer goes to StatsCallback; onStats is the static handler for a successful response. For each
 * month, onStats adds a header Offer built from the month and year and then passes that month's
 * offers to the fragment, so headers and offer groups alternate in order. The offers subscription
 * is only cancelled in onPause; nothing in this class assigns it.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import mvp.OffersPresenter;
import mvp.OffersView;

import errors.ErrorHandler;

import okhttp3.ResponseBody;

import is.dorrezo.einkaklubburinn.Constants;
import is.dorrezo.einkaklubburinn.domain.model.MonthStats;
import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.network.ApiDescription;

import offerlist.OffersFragment;

import state.AppState;

import app.ui.SubscriptionUtil;
import app.ui.list.UsedOfferAdapter;

import rx.Subscription;

import java.util.List;

import retrofit2.Response;

public final class StatsPresenterImpl implements OffersPresenter {
    public Subscription statsSubscription;
    public Subscription offersSubscription;
    // Dependencies
    public OffersView view;
    public ApiDescription api;

    public StatsPresenterImpl() {
    }

    /**
     * Expects a response body that is a List of MonthStats; any other body type fails at the
     * casts.
     */
    public static void onStats(StatsPresenterImpl presenter, Response response) {
        int code = response.code();
        ResponseBody errorBody = response.errorBody();
        OffersView view = presenter.view;
        if (ErrorHandler.isSuccessful(code, errorBody, view) && ErrorHandler.hasItems((List) response.body(), view)) {
            for (MonthStats categoryStats : (List<MonthStats>) response.body()) {
                int year = categoryStats.getYear();
                // getMonth is shifted down by one, so a month of 3 is stored as 2; the header
                // Offer receives the shifted value.
                int month = categoryStats.getMonth() - 1;
                OffersFragment fragment = (OffersFragment) view;
                UsedOfferAdapter adapter = (UsedOfferAdapter) fragment.adapter;
                int size = adapter.items.size();
                // If the list ends in a null loading placeholder, a header is put just before it;
                // otherwise it is appended at the end.
                if (size != 0 && adapter.items.get(size - 1) == null) {
                    // With items [a, b, null] the size is 3, so the header goes to index 2 and the
                    // placeholder moves to index 3.
                    adapter.items.add(size - 1, new Offer(month, year));
                } else {
                    adapter.items.add(new Offer(month, year));
                }
                // showOffers runs once per month, always after that month's header has been added.
                fragment.showOffers(categoryStats.getOfferStats());
            }
        }
    }

    /**
     * The parameter names follow OffersPresenter, but the values are used differently: categoryId,
     * cast to int, is sent as the third getUserStats argument, and offset, tab, nearby and query
     * are ignored.
     */
    @Override
    public final void loadMoreOffers(String token, Long offset, Constants.TabType tab, long categoryId, boolean nearby, String query) {
        ((OffersFragment) this.view).showProgress();
        SubscriptionUtil.unsubscribe(this.statsSubscription);
        this.statsSubscription = this.api.getUserStats(token, 1, (int) categoryId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(new StatsCallback(this, 0), new StatsCallback(this, 1));
    }


    @Override
    public final void loadOffers(String token, Long offset, Constants.TabType tab, String filter, boolean nearby, String query) {
        ((OffersFragment) this.view).showProgress();
        SubscriptionUtil.unsubscribe(this.statsSubscription);
        // This is the same request as loadMoreOffers, with 0 as the third argument.
        this.statsSubscription = this.api.getUserStats(token, 1, 0).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(new StatsCallback(this, 0), new StatsCallback(this, 1));
    }

    /**
     * Does nothing; this presenter has no token refresh step.
     */
    @Override
    public final void refreshToken(String token) {
    }

    @Override
    public final void onPause() {
        // Both subscriptions are cancelled, although only the stats subscription is assigned in
        // this class.
        AppState.instance.paused = true;
        SubscriptionUtil.unsubscribe(this.statsSubscription);
        SubscriptionUtil.unsubscribe(this.offersSubscription);
    }

    @Override
    public final void onResume() {
        AppState.instance.paused = false;
    }
}
