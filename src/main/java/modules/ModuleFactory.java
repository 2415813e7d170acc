package modules;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import di.ContextModule;

import is.dorrezo.einkaklubburinn.network.ApiDescription;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.BadgePresenterImpl;

import javax.inject.Provider;

/**
 * A module of the dependency graph: kind 6 holds a screen (the host its views and presenters
 * are built for), kind 7 gives the app's SharedPreferences from a ContextModule, kind 5 gives a
 * BadgePresenterImpl with the api of the given Provider.
 */
public final class ModuleFactory implements Provider {
    public final int kind;
    public final Object source;

    public ModuleFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        // Any kind other than 5 and 7, kind 6 included, returns source itself, so a kind-6 module
        // must be built with the screen as its source.
        switch (kind) {
            case 5: {
                BadgePresenterImpl presenter = new BadgePresenterImpl();
                // Each call builds a new presenter and asks the provider for the api again.
                presenter.api = (ApiDescription) ((Provider) source).get();
                return presenter;
            }
            case 7: {
                ContextModule module = (ContextModule) source;
                // Looked up again on every call from the module's application.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(module.application);
                return preferences;
            }
            default:
                return source;
        }
    }
}
