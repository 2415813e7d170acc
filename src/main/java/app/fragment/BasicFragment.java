package app.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.base.BaseFragment;

import cache.CachingProvider;

import component.AppComponent;

import factory.PresenterFactory;
import factory.ProviderFactory;
import factory.RepositoryFactory;
import factory.ServiceFactory;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.presentation.presenter.OffersPresenter;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.DependencyFactory;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.SingleDependencyFactory;

import module.ViewModule;

import provider.InstanceProvider;

/**
 * Same provider graph as MainFragment, but the presenter comes from the RepositoryFactory 0 chain
 * instead.
 */
public class BasicFragment extends BaseFragment {

    @Override
    public void X(View view, Bundle savedInstanceState) {
        super.X(view, savedInstanceState);
        // Builds the screen's providers, then takes the preferences and the presenter from them.
        AppComponent component = AndroidApplication.component;
        ViewModule module = new ViewModule(6, this);
        component.getClass();
        CachingProvider.of(new PresenterFactory(module, new DependencyFactory(
                CachingProvider.of(new ServiceFactory(module, 0)), (InstanceProvider) component.sharedProvider, 1), 2));
        // Only this provider is kept; it supplies the presenter assigned at the end.
        InstanceProvider presenterProvider = CachingProvider.of(new PresenterFactory(module, new DependencyFactory(
                CachingProvider.of(new RepositoryFactory(module, 0)), (InstanceProvider) component.sharedProvider, 0), 0));
        CachingProvider.of(new PresenterFactory(module, new DependencyFactory(
                CachingProvider.of(new RepositoryFactory(module, 3)), (InstanceProvider) component.sharedProvider, 9), 10));
        CachingProvider.of(new PresenterFactory(module, new DependencyFactory(
                CachingProvider.of(new RepositoryFactory(module, 4)), (InstanceProvider) component.sharedProvider, 12), 13));
        CachingProvider.of(new PresenterFactory(module, new DependencyFactory(
                CachingProvider.of(new ProviderFactory(module, 0)), (InstanceProvider) component.sharedProvider, 2), 3));
        CachingProvider.of(new PresenterFactory(module, new DependencyFactory(
                CachingProvider.of(new ProviderFactory(module, 2)), (InstanceProvider) component.sharedProvider, 8), 9));
        CachingProvider.of(new PresenterFactory(module, new DependencyFactory(
                CachingProvider.of(new ServiceFactory(module, 3)), (InstanceProvider) component.sharedProvider, 10), 11));
        CachingProvider.of(new PresenterFactory(module, new DependencyFactory(
                CachingProvider.of(new RepositoryFactory(module, 1)), (InstanceProvider) component.sharedProvider, 3), 4));
        CachingProvider.of(new PresenterFactory(module, new DependencyFactory(
                CachingProvider.of(new ServiceFactory(module, 2)), (InstanceProvider) component.sharedProvider, 7), 5));
        CachingProvider.of(new PresenterFactory(module, new DependencyFactory(
                CachingProvider.of(new ServiceFactory(module, 1)), (InstanceProvider) component.sharedProvider, 4), 7));
        CachingProvider.of(new PresenterFactory(module, new DependencyFactory(
                CachingProvider.of(new ProviderFactory(module, 1)), (InstanceProvider) component.sharedProvider, 5), 6));
        CachingProvider.of(new PresenterFactory(module, new DependencyFactory(
                CachingProvider.of(new ProviderFactory(module, 3)), (InstanceProvider) component.sharedProvider, 11), 12));
        CachingProvider.of(new PresenterFactory(module,
                new SingleDependencyFactory((InstanceProvider) component.sharedProvider, 0), 8));
        CachingProvider.of(new PresenterFactory(module, new DependencyFactory(
                CachingProvider.of(new RepositoryFactory(module, 2)), (InstanceProvider) component.sharedProvider, 6), 1));
        // Read after the graph is built so the presenter provider's dependencies already exist.
        preferences = (SharedPreferences) ((InstanceProvider) component.preferencesProvider).get();
        presenter = (OffersPresenter) ((CachingProvider) presenterProvider).get();
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

}
