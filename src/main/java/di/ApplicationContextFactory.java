/*
 * Provider that, on each get, reads the module's Application and returns its application context;
 * get never reads kind.
 */
package di;

import javax.inject.Provider;

/**
 * Gives the application context of a ContextModule (kind 12).
 */
public final class ApplicationContextFactory implements Provider {
    public final int kind;
    public final ContextModule module;

    public ApplicationContextFactory(int kind, ContextModule module) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        return module.application.getApplicationContext();
    }
}
