package di;

import javax.inject.Provider;

import modules.ModuleFactory;

/**
 * Binds a presenter factory into a screen's module: gives what the factory builds. The binding
 * number says which of the module's presenters it is.
 */
public final class PresenterBinding implements Provider {
    public final ModuleFactory module;
    public final Provider factory;
    /**
     * Only stored; get() never reads it.
     */
    public final int binding;

    public PresenterBinding(ModuleFactory module, Provider factory, int binding) {
        this.module = module;
        this.factory = factory;
        this.binding = binding;
    }

    @Override
    public Object get() {
        // Nothing is cached here: each call gives whatever factory.get() returns.
        return factory.get();
    }
}
