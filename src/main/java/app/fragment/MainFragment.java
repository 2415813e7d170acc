package app.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.base.BaseFragment;
import app.listener.ScreenCallbacks;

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
 * Main offers screen; builds the same provider graph as BasicFragment but keeps the presenter from
 * the ProviderFactory 0 chain.
 */
public class MainFragment extends BaseFragment implements ScreenCallbacks {

    @Override
    public void X(View view, Bundle savedInstanceState) {
        // The base setup runs first, before the fields below are assigned.
        super.X(view, savedInstanceState);
        // Builds the screen's providers, then takes the preferences and the presenter from them.
        AppComponent component = AndroidApplication.component;
        ViewModule module = new ViewModule(6, this);
        component.getClass();
        // Each provider is wrapped in CachingProvider.of; most results are discarded, and only the
        // offers presenter provider is kept.
        CachingProvider.of(new PresenterFactory(module, new DependencyFactory(
                CachingProvider.of(new ServiceFactory(module, 0)), (InstanceProvider) component.sharedProvider, 1), 2));
        CachingProvider.of(new PresenterFactory(module, new DependencyFactory(
                CachingProvider.of(new RepositoryFactory(module, 0)), (InstanceProvider) component.sharedProvider, 0), 0));
        CachingProvider.of(new PresenterFactory(module, new DependencyFactory(
                CachingProvider.of(new RepositoryFactory(module, 3)), (InstanceProvider) component.sharedProvider, 9), 10));
        CachingProvider.of(new PresenterFactory(module, new DependencyFactory(
                CachingProvider.of(new RepositoryFactory(module, 4)), (InstanceProvider) component.sharedProvider, 12), 13));
        // This is the provider the screen's presenter comes from; changing its factory arguments
        // changes which presenter is built.
        InstanceProvider offersPresenterProvider = CachingProvider.of(new PresenterFactory(module, new DependencyFactory(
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
        // Preferences and presenter are read only after the graph is built, since the presenter
        // provider depends on the factories above.
        preferences = (SharedPreferences) ((InstanceProvider) component.preferencesProvider).get();
        presenter = (OffersPresenter) ((CachingProvider) offersPresenterProvider).get();
    }

    @Override
    public void showOfflineState() {
        // The offline message is shown only when the network state is 0; other states leave the
        // views as they are.
        if (networkStatus.getState() == 0) {
            emptyView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(z().getString(2131820810));
            // The drawable goes above the text; the zeros mean no drawable on the other sides.
            messageView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 2131165457, 0, 0);
        }
    }

    @Override
    public void T() {
        super.T();
    }

    @Override
    public boolean isRefreshable() {
        // This screen does not take part in refresh.
        return false;
    }
}
