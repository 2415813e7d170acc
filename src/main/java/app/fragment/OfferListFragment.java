package app.fragment;

import app.base.BaseFragment;
import app.base.OfferListFragmentImpl;
import app.contract.StatsPresenter;
import app.contract.StatsView;
import app.di.AppContainer;
import app.factory.ListenerFactory;
import app.factory.PresenterFactory;
import app.factory.ScreenFactory;
import app.factory.ViewFactory;
import app.listener.EndlessScrollListener;
import app.module.ModuleFactory;
import app.ui.SessionUtils;
import app.ui.SubscriptionUtil;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.OfferListCallback;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.StatsPresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.DependencyFactory;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PresenterImplFactory;

import java.util.List;

/**
 * Offer list backed by a stats presenter. It shows an empty-state message when there are no rows,
 * and it opens an offer by fetching it by id.
 */
public class OfferListFragment extends OfferListFragmentImpl implements StatsView {

    public StatsPresenter presenter;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppContainer appContainer = AndroidApplication.appContainer;
        ModuleFactory module = new ModuleFactory(6, this);

        // Builds the whole presenter graph; only the stats presenter is kept by this fragment
        e4.a_2.a(new PresenterFactory(module,
                new PresenterImplFactory(e4.a_2.a(new ScreenFactory(module, 0)),
                        (B4.a_2) appContainer.apiProvider, 1), 2));
        e4.a_2.a(new PresenterFactory(module,
                new PresenterImplFactory(e4.a_2.a(new ViewFactory(module, 0)),
                        (B4.a_2) appContainer.apiProvider, 0), 0));
        e4.a_2.a(new PresenterFactory(module,
                new PresenterImplFactory(e4.a_2.a(new ViewFactory(module, 3)),
                        (B4.a_2) appContainer.apiProvider, 9), 10));
        // This is the only provider whose result is kept; the same object serves as both the stats
        // presenter and the base class's offers presenter.
        B4.a_2 statsPresenterProvider =
                e4.a_2.a(new PresenterFactory(module,
                        new PresenterImplFactory(e4.a_2.a(new ViewFactory(module, 4)),
                                (B4.a_2) appContainer.apiProvider, 12), 13));
        e4.a_2.a(new PresenterFactory(module,
                new PresenterImplFactory(e4.a_2.a(new ListenerFactory(module, 0)),
                        (B4.a_2) appContainer.apiProvider, 2), 3));
        e4.a_2.a(new PresenterFactory(module,
                new PresenterImplFactory(e4.a_2.a(new ListenerFactory(module, 2)),
                        (B4.a_2) appContainer.apiProvider, 8), 9));
        e4.a_2.a(new PresenterFactory(module,
                new PresenterImplFactory(e4.a_2.a(new ScreenFactory(module, 3)),
                        (B4.a_2) appContainer.apiProvider, 10), 11));
        e4.a_2.a(new PresenterFactory(module,
                new PresenterImplFactory(e4.a_2.a(new ViewFactory(module, 1)),
                        (B4.a_2) appContainer.apiProvider, 3), 4));
        e4.a_2.a(new PresenterFactory(module,
                new PresenterImplFactory(e4.a_2.a(new ScreenFactory(module, 2)),
                        (B4.a_2) appContainer.apiProvider, 7), 5));
        e4.a_2.a(new PresenterFactory(module,
                new PresenterImplFactory(e4.a_2.a(new ScreenFactory(module, 1)),
                        (B4.a_2) appContainer.apiProvider, 4), 7));
        e4.a_2.a(new PresenterFactory(module,
                new PresenterImplFactory(e4.a_2.a(new ListenerFactory(module, 1)),
                        (B4.a_2) appContainer.apiProvider, 5), 6));
        e4.a_2.a(new PresenterFactory(module,
                new PresenterImplFactory(e4.a_2.a(new ListenerFactory(module, 3)),
                        (B4.a_2) appContainer.apiProvider, 11), 12));
        e4.a_2.a(new PresenterFactory(module,
                new DependencyFactory((B4.a_2) appContainer.apiProvider, 0), 8));
        e4.a_2.a(new PresenterFactory(module,
                new PresenterImplFactory(e4.a_2.a(new ViewFactory(module, 2)),
                        (B4.a_2) appContainer.apiProvider, 6), 1));

        preferences = (SharedPreferences) ((B4.a_2) appContainer.preferencesProvider).get();

        // Both fields point to the same object, so base-class calls and stats calls reach one
        // presenter.
        offersPresenter = presenter = (StatsPresenter) statsPresenterProvider.get();
    }

    @Override
    public final void showEmpty() {
        // The empty state is shown only when the adapter holds no rows. If earlier pages are
        // already listed, an empty response leaves them on screen.
        if(adapter.getItemCount() != 0) {
            return;
        }
        swipeRefresh.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        // Empty-state message and icon resources
        emptyText.setText(getContext().getString(2131820812));
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, 2131165458, 0, 0);
    }

    @Override
    public final void showOffers(List offerList) {
        swipeRefresh.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);

        // An empty page means there is nothing more to load, so the adapter is marked as at its
        // end rather than changed.
        if (offerList.isEmpty()) {
            adapter.markEndReached();
        } else {
            // Restart pagination for the new list
            EndlessScrollListener scrollListener = this.scrollState;
            // The scroll counters are reset for each non-empty page. The listener then measures
            // the next threshold against the new item total.
            scrollListener.previousTotal = 0;
            scrollListener.currentPage = 0;
            // Loading is set to true so the listener waits for the item count to grow before it
            // asks for another page.
            scrollListener.loading = true;
            adapter.addOffers(offerList);
        }
    }

    @Override
    public final boolean isSearchEnabled() {
        return false;
    }

    @Override
    public final void onOfferSelected(Offer offer, int type) {
        StatsPresenter statsPresenter = presenter;
        // The request is authorised with the bearer token stored in preferences.
        String token = SessionUtils.getBearerToken(preferences);
        long offerId = offer.getId();
        StatsPresenterImpl presenterImpl = (StatsPresenterImpl) statsPresenter;
        ((BaseFragment) presenterImpl.view).showLoading();
        // Any earlier fetch still in flight is disposed first, so that only the latest selection
        // can deliver a result.
        SubscriptionUtil.dispose(presenterImpl.disposable);
        // The result is delivered to the two callbacks, one built with mode 2 and one with mode 1.
        // The new disposable replaces the old one, so the next selection can cancel this fetch.
        presenterImpl.disposable = presenterImpl.interactor.getOfferById(token, offerId)
                .c(K5.a_2.a().b)
                .a(A5.a_2.a())
                .b(new OfferListCallback(presenterImpl, 2), new OfferListCallback(presenterImpl, 1));
    }
}
