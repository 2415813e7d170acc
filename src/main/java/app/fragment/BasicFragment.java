/*
 * Once the base list fragment has built its view, creates a screen-level ModuleFactory for this
 * fragment and, from it and the application component's API provider, a series of
 * DoubleCheck-wrapped presenter bindings that each take their own pair of numeric arguments. The
 * binding built from ScreenViewFactory 0 and PresenterFactory 0 is the one held in
 * presenterProvider, and asking it for a value yields the offers presenter. The preferences come
 * straight from the component, and both values land in fields the base class declares. The screen
 * reports itself as not being the search screen.
 */
package app.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import offerlist.StaggeredOfferListFragment;

import dagger.internal.DoubleCheck;

import di.AppContainer;
import di.PresenterBinding;
import di.ScreenViewFactory;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.DependencyFactory;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PresenterFactory;

import modules.ModuleFactory;

import mvp.OffersPresenter;

import javax.inject.Provider;

/**
 * Same provider graph as FavouriteOffersFragment, but the presenter comes from the kind 0 chain
 * (offers by category) instead.
 */
public class BasicFragment extends StaggeredOfferListFragment {

    /**
     * The super call comes first so the base class has finished its view setup before preferences
     * and presenter are assigned.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the screen's providers, then takes the preferences and the presenter from them.
        AppContainer component = AndroidApplication.appComponent;
        ModuleFactory presenterModule = new ModuleFactory(6, this);
        // Throws NullPointerException right here if AndroidApplication.appComponent is null,
        // before any provider is built.
        component.getClass();
        // DoubleCheck makes each provider create its value at most once, on its first get, and
        // hand back that same value afterwards.
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)), component.apiProvider, 1), 2));
        Provider presenterProvider = DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)), component.apiProvider, 0), 0));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3)), component.apiProvider, 9), 10));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 4)), component.apiProvider, 12), 13));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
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
        DoubleCheck.provider(new PresenterBinding(presenterModule,
                new DependencyFactory(component.apiProvider, 0), 8));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2)), component.apiProvider, 6), 1));
        preferences = (SharedPreferences) component.preferencesProvider.get();
        // This get builds the presenter lazily through its ScreenViewFactory and PresenterFactory,
        // and the cast throws ClassCastException unless the result is an OffersPresenter.
        presenter = (OffersPresenter) presenterProvider.get();
    }

    @Override
    public boolean isSearchScreen() {
        return false;
    }

}
