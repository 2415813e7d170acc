/*
 * Sets up the favourites offer list: after the base list fragment creates its view, onViewCreated
 * builds the screen's Dagger providers from the application component and pulls the preferences
 * and the offers presenter out of them, so both fields are filled only once the view exists.
 * showEmpty replaces the list with a favourites message and icon, and the screen reports itself as
 * not the search screen.
 */
package app.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import offerlist.StaggeredOfferListFragment;
import listeners.ErrorListener;

import dagger.internal.DoubleCheck;

import di.AppContainer;
import di.PresenterBinding;
import di.ScreenViewFactory;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.DependencyFactory;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PresenterFactory;

import modules.ModuleFactory;

import mvp.OffersPresenter;

import javax.inject.Provider;

/**
 * The favourites tab; builds the same provider graph as BasicFragment but keeps the presenter
 * from the kind 2 chain (favourite offers).
 */
public class FavouriteOffersFragment extends StaggeredOfferListFragment implements ErrorListener {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the screen's providers, then takes the preferences and the presenter from them.
        AppContainer component = AndroidApplication.appComponent;
        // One ModuleFactory, tagged 6 and holding this fragment, is shared by every binding below,
        // so all of them are built for this screen.
        ModuleFactory presenterModule = new ModuleFactory(6, this);
        // Called only for its side effect: getClass() throws NullPointerException when
        // appComponent is still null, stopping here before any provider is built.
        component.getClass();
        // Each provider is wrapped in DoubleCheck.provider; most results are discarded, and only the
        // offers presenter provider is kept.
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)), component.apiProvider, 1), 2));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)), component.apiProvider, 0), 0));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3)), component.apiProvider, 9), 10));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 4)), component.apiProvider, 12), 13));
        // DoubleCheck makes get() build the presenter once and return that same instance on later
        // calls through this provider.
        Provider offersPresenterProvider = DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)), component.apiProvider, 2), 3));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2)), component.apiProvider, 8), 9));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3)), component.apiProvider, 10), 11));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1)), component.apiProvider, 3), 4));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2)), component.apiProvider, 7), 5));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1)), component.apiProvider, 4), 7));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1)), component.apiProvider, 5), 6));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3)), component.apiProvider, 11), 12));
        // The one binding built from a DependencyFactory instead of a PresenterFactory with its
        // own screen view provider.
        DoubleCheck.provider(new PresenterBinding(presenterModule,
                new DependencyFactory(component.apiProvider, 0), 8));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2)), component.apiProvider, 6), 1));
        // get() is called on the preferences provider and on offersPresenterProvider only after
        // super.onViewCreated has returned, so these fields are null until then.
        preferences = (SharedPreferences) component.preferencesProvider.get();
        // The cast to OffersPresenter fails with ClassCastException if this provider yields
        // another type.
        presenter = (OffersPresenter) offersPresenterProvider.get();
    }

    @Override
    public void showEmpty() {
        // The empty message is shown only when the list holds no rows; otherwise the views are
        // left as they are.
        if (adapter.getItemCount() == 0) {
            // GONE also frees the refresh layout's space for the empty view.
            swipeRefreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(getResources().getString(R.string.empty_favourites));
            // The four arguments are left, top, right and bottom drawable resources; 0 means none,
            // so the icon sits only above the text.
            emptyView.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_empty_favourites, 0, 0);
        }
    }

    @Override
    public void onResume() {
        // Adds no work to the base class's onResume.
        super.onResume();
    }

    @Override
    public boolean isSearchScreen() {
        // Returns false, so code asking this screen whether it is the search screen treats the
        // favourites tab as a plain list.
        return false;
    }
}
