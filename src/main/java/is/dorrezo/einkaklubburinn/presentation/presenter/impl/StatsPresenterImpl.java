package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import app.ui.list.OfferListAdapter;

import contract.StatsPresenter;
import contract.StatsView;

import errors.ErrorHandler;

import g5.O_2;

import is.dorrezo.einkaklubburinn.Constants;
import is.dorrezo.einkaklubburinn.domain.model.MonthStats;
import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.network.ApiDescription;

import offers.OffersFragment;

import state.AppState;

import stats.StatsAdapter;

import statistics.StatsFragment;

import app.ui.SubscriptionUtil;

import x5.i_2;

import java.util.List;

import retrofit2.Response;

/**
 * Presenter for monthly stats; it keeps separate subscriptions for stats and offers so that each
 * can be cancelled on its own.
 */
public final class StatsPresenterImpl implements StatsPresenter {
    public i_2 statsSubscription;
    public i_2 offersSubscription;
    // Dependencies
    public StatsView view;
    public ApiDescription api;

    public StatsPresenterImpl() {
    }

    public static void onStats(StatsPresenterImpl presenter, Response response) {
        int code = response.code();
        O_2 errorBody = response.errorBody();
        StatsView view = presenter.view;
        if (ErrorHandler.isSuccessful(code, errorBody, view) && ErrorHandler.hasItems((List) response.body(), view)) {
            for (MonthStats categoryStats : (List<MonthStats>) response.body()) {
                int year = categoryStats.getYear();
                // The server month is moved down by one, so month 1 becomes 0, matching zero-based
                // calendar months.
                int month = categoryStats.getMonth() - 1;
                StatsFragment fragment = (StatsFragment) view;
                OfferListAdapter adapter = (StatsAdapter) fragment.adapter;
                int size = adapter.items.size();
                // If the list ends in a null loading placeholder, a header is put just before it;
                // the same header is then always appended at the end too.
                if (size != 0) {
                    List items = adapter.items;
                    size--;
                    // keep the trailing loading placeholder last
                    if (items.get(size) == null) {
                        adapter.items.add(size, new Offer(month, year));
                    }
                }
                adapter.items.add(new Offer(month, year));
                // The offer stats for each month are passed to the view straight after that
                // month's header is added.
                fragment.showOffers(categoryStats.getOfferStats());
            }
        }
    }

    @Override
    public final void loadMoreStats(String token, Long offset, Constants.TabType tab, long categoryId, boolean nearby, String query) {
        ((OffersFragment) this.view).showProgress();
        SubscriptionUtil.unsubscribe(this.statsSubscription);
        // Only categoryId is passed on, cast to int so large ids wrap; offset, tab, nearby and
        // query are ignored.
        this.statsSubscription = this.api.getUserStats(token, 1, (int) categoryId).c(K5.a_2.a().b).a(A5.a_2.a()).b(new OfferListCallback(this, 0), new OfferListCallback(this, 1));
    }


    @Override
    public final void loadStats(String token, Long offset, Constants.TabType tab, String filter, boolean nearby, String query) {
        ((OffersFragment) this.view).showProgress();
        // Any earlier stats request is cancelled first, so only the latest response fills the
        // list.
        SubscriptionUtil.unsubscribe(this.statsSubscription);
        // Always asks for category 0; the filter and the other arguments do not change the
        // request.
        this.statsSubscription = this.api.getUserStats(token, 1, 0).c(K5.a_2.a().b).a(A5.a_2.a()).b(new OfferListCallback(this, 0), new OfferListCallback(this, 1));
    }

    @Override
    public final void reset(String token) {
    }

    @Override
    public final void showLoading() {
        AppState.instance.loading = true;
        // Both subscriptions are dropped so that no pending response lands while loading restarts.
        SubscriptionUtil.unsubscribe(this.statsSubscription);
        SubscriptionUtil.unsubscribe(this.offersSubscription);
    }

    @Override
    public final void hideLoading() {
        AppState.instance.loading = false;
    }
}
