/*
 * Shows offer search results as a staggered list and keeps the host search screen's per-tab result
 * counts in step with them. On attach, the fragment keeps the context as its result listener if it
 * implements that interface. Once the view exists, it builds the presenter providers, takes the
 * shared preferences and the offers presenter from them, and turns off pull-to-refresh. Counts
 * arrive through showOfferCounts and are pushed to the host's three tabs, while clearSearch
 * empties the list, resets the query and zeroes the current tab's count. The count updates cast
 * the listener to SearchActivity, so they rely on onAttach having run with such an activity.
 */
package app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import offerlist.StaggeredOfferListFragment;
import di.AppContainer;
import di.PresenterBinding;
import di.ScreenViewFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import callbacks.SearchResultListener;
import modules.ModuleFactory;
import mvp.OffersPresenter;
import app.view.SearchCallbacks;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.Constants;
import is.dorrezo.einkaklubburinn.domain.response.OffersResponse;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.DependencyFactory;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PresenterFactory;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.SearchActivity;

public class OffersSearchFragment extends StaggeredOfferListFragment implements SearchCallbacks {

    /**
     * Set only in onAttach, and only when the context implements SearchResultListener; otherwise
     * it stays null.
     */
    public SearchResultListener callback;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        if(context instanceof SearchResultListener)
            callback = (SearchResultListener) context;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppContainer appContainer = AndroidApplication.appComponent;
        // The same module instance, built with this fragment, is passed to every binding below.
        ModuleFactory presenterModule = new ModuleFactory(6, this);

        // Builds the whole presenter graph; only the offers presenter is kept by this fragment
        DoubleCheck.provider(new PresenterBinding(presenterModule,
                new PresenterFactory(DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)),
                        appContainer.apiProvider, 1), 2));
        DoubleCheck.provider(new PresenterBinding(presenterModule,
                new PresenterFactory(DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)),
                        appContainer.apiProvider, 0), 0));
        // DoubleCheck wraps the binding so the presenter is created on the first get() and that
        // same instance is returned afterward; the first get() happens further down, once all
        // bindings are built.
        Provider offersPresenterProvider =
                DoubleCheck.provider(new PresenterBinding(presenterModule,
                        new PresenterFactory(DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3)),
                                appContainer.apiProvider, 9), 10));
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

        // Both assignments fill fields inherited from the base list fragment, after
        // super.onViewCreated has run; the presenter comes from the memoized provider kept above.
        preferences = (SharedPreferences) appContainer.preferencesProvider.get();
        presenter = (OffersPresenter) offersPresenterProvider.get();

        // Pull-to-refresh is turned off for search results, while the layout itself stays in
        // place.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public final void showOfferCounts(OffersResponse offersResponse) {
        // The base class handles the response first; after that, the split totals are forwarded to
        // the host activity.
        super.showOfferCounts(offersResponse);

        // Example: 3 single-use and 5 multi-use offers give tab 0 a count of 5, tab 1 a count of 8
        // and tab 2 a count of 3.
        int singleUse = offersResponse.getTotalSingleUse();
        int multiUse = offersResponse.getTotalNonSingleUse();

        // Tab indexes: 0 multi-use, 1 all, 2 single-use
        ((SearchActivity) callback).setResultCount(multiUse, 0);
        ((SearchActivity) callback).setResultCount(multiUse + singleUse, 1);
        ((SearchActivity) callback).setResultCount(singleUse, 2);
    }

    @Override
    public final void clearSearch() {
        // The adapter's items are removed and the list redrawn before the base class clears its
        // own search state.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        super.clearSearch();

        // The stored query is reset after the base call, so the next search starts with no text.
        query = "";

        // Only the tab that matches the current tabType is zeroed, and the other two keep their
        // previous counts. SINGLE maps to index 2, MULTI to index 0, and any other value to index
        // 1.
        if(tabType == Constants.TabType.SINGLE)
            ((SearchActivity) callback).setResultCount(0, 2);
        else if(tabType == Constants.TabType.MULTI)
            ((SearchActivity) callback).setResultCount(0, 0);
        else
            ((SearchActivity) callback).setResultCount(0, 1);
    }

    /**
     * Always true here, while the used-offers list returns false from the same method.
     */
    @Override
    public final boolean isSearchScreen() {
        return true;
    }
}
