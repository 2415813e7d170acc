/*
 * Lists the user's used offers in a linear list, driven by one presenter taken from the same
 * provider graph that the search screen builds. Once the view exists, it builds the providers,
 * stores that presenter in both its own field and the inherited one, and loads the shared
 * preferences. showOffers and showEmpty switch between the list and an empty-state message, and
 * showEmpty does nothing while rows are present. Tapping an offer shows progress on the
 * presenter's view and starts a background fetch of that offer by id with the stored bearer token.
 */
package app.fragment;

import offerlist.LinearOfferListFragment;
import offerlist.OffersFragment;
import mvp.OffersPresenter;
import mvp.OffersView;
import di.AppContainer;
import di.PresenterBinding;
import di.ScreenViewFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.listener.EndlessScrollListener;
import modules.ModuleFactory;
import app.ui.SessionUtils;
import app.ui.SubscriptionUtil;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.StatsCallback;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.StatsPresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.DependencyFactory;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PresenterFactory;

import java.util.List;

/**
 * The used-offers tab: an offer list backed by a stats presenter. It shows an empty-state message
 * when there are no rows, and it opens an offer by fetching it by id.
 */
public class UsedOffersFragment extends LinearOfferListFragment implements OffersView {

    /**
     * Declared here as well as in the base class, so it hides the inherited field. onViewCreated
     * sets both to the same object, and onOfferClicked reads this one and casts it to
     * StatsPresenterImpl.
     */
    public OffersPresenter presenter;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppContainer appContainer = AndroidApplication.appComponent;
        // The same module instance, built with this fragment, is passed to every binding below.
        ModuleFactory presenterModule = new ModuleFactory(6, this);

        // Builds the whole presenter graph; only the stats presenter is kept by this fragment
        DoubleCheck.provider(new PresenterBinding(presenterModule,
                new PresenterFactory(DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)),
                        appContainer.apiProvider, 1), 2));
        DoubleCheck.provider(new PresenterBinding(presenterModule,
                new PresenterFactory(DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)),
                        appContainer.apiProvider, 0), 0));
        DoubleCheck.provider(new PresenterBinding(presenterModule,
                new PresenterFactory(DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3)),
                        appContainer.apiProvider, 9), 10));
        // Memoized by DoubleCheck: the first get() further down creates the presenter, and later
        // calls return that same instance.
        Provider statsPresenterProvider =
                DoubleCheck.provider(new PresenterBinding(presenterModule,
                        new PresenterFactory(DoubleCheck.provider(new ScreenViewFactory(presenterModule, 4)),
                                appContainer.apiProvider, 12), 13));
        DoubleCheck.provider(new PresenterBinding(presenterModule,
                new PresenterFactory(DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)),
                        appContainer.apiProvider, 2), 3));
        DoubleCheck.provider(new PresenterBinding(presenterModule,
                new PresenterFactory(DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2)),
                        appContainer.apiProvider, 8), 9));
        DoubleCheck.provider(new PresenterBinding(presenterModule,
                new PresenterFactory(DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3)),
                        appContainer.apiProvider, 10), 11));
        DoubleCheck.provider(new PresenterBinding(presenterModule,
                new PresenterFactory(DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1)),
                        appContainer.apiProvider, 3), 4));
        DoubleCheck.provider(new PresenterBinding(presenterModule,
                new PresenterFactory(DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2)),
                        appContainer.apiProvider, 7), 5));
        DoubleCheck.provider(new PresenterBinding(presenterModule,
                new PresenterFactory(DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1)),
                        appContainer.apiProvider, 4), 7));
        DoubleCheck.provider(new PresenterBinding(presenterModule,
                new PresenterFactory(DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1)),
                        appContainer.apiProvider, 5), 6));
        DoubleCheck.provider(new PresenterBinding(presenterModule,
                new PresenterFactory(DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3)),
                        appContainer.apiProvider, 11), 12));
        DoubleCheck.provider(new PresenterBinding(presenterModule,
                new DependencyFactory(appContainer.apiProvider, 0), 8));
        DoubleCheck.provider(new PresenterBinding(presenterModule,
                new PresenterFactory(DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2)),
                        appContainer.apiProvider, 6), 1));

        // onOfferClicked reads these preferences to get the bearer token, so they must be set here
        // before any offer can be tapped.
        preferences = (SharedPreferences) appContainer.preferencesProvider.get();

        // This is a chained assignment. The result of the inner assignment is stored in the
        // inherited field too, so base-class code and this class work with one presenter.
        super.presenter = presenter = (OffersPresenter) statsPresenterProvider.get();
    }

    @Override
    public final void showEmpty() {
        // A non-zero item count means rows are already on screen, so the empty state is not placed
        // over them.
        if(adapter.getItemCount() != 0) {
            return;
        }
        // The list is hidden and the message is shown in its place; showOffers reverses both
        // changes.
        swipeRefreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        // Empty-state message and icon resources
        emptyView.setText(getContext().getString(R.string.empty_used_offers));
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_empty_used_offers, 0, 0);
    }

    @Override
    public final void showOffers(List offerList) {
        // Any empty state set earlier is undone first, and a running refresh indicator is stopped
        // whether or not rows arrived.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);

        // An empty page adds nothing. Only the loading footer is removed, and the scroll listener
        // keeps its current state.
        if (offerList.isEmpty()) {
            adapter.removeLoadingFooter();
        } else {
            // Restart pagination for the new list
            EndlessScrollListener scrollListener = this.loadMoreListener;
            // previousTotal and currentPage go back to 0 and loading is set to true, all before
            // addItems changes the adapter's item count.
            scrollListener.previousTotal = 0;
            scrollListener.currentPage = 0;
            scrollListener.loading = true;
            adapter.addItems(offerList);
        }
    }

    @Override
    public final boolean isSearchScreen() {
        return false;
    }

    @Override
    public final void onOfferClicked(Offer offer, int type) {
        // The presenter is cast to StatsPresenterImpl to reach its view, subscription and api
        // fields directly, so this only works when the provider yields that type.
        OffersPresenter statsPresenter = presenter;
        // The bearer token comes from the preferences filled in onViewCreated and is sent with the
        // request.
        String token = SessionUtils.getBearerToken(preferences);
        long offerId = offer.getId();
        // The request is subscribed on the io scheduler and observed on the main thread. This
        // keeps the network call off the UI thread while both callbacks run where they can update
        // views.
        StatsPresenterImpl presenterImpl = (StatsPresenterImpl) statsPresenter;
        ((OffersFragment) presenterImpl.view).showProgress();
        // Any earlier fetch still in flight is unsubscribed first, so that only the latest selection
        // can deliver a result.
        SubscriptionUtil.unsubscribe(presenterImpl.offersSubscription);
        // The result is delivered to the two callbacks, one built with mode 2 and one with mode 1.
        // The new subscription replaces the old one, so the next selection can cancel this fetch.
        presenterImpl.offersSubscription = presenterImpl.api.getOfferById(token, offerId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(app.scheduler.AndroidSchedulers.mainThread())
                .subscribe(new StatsCallback(presenterImpl, 2), new StatsCallback(presenterImpl, 1));
    }
}
