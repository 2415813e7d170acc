package di;

import javax.inject.Provider;

import modules.ModuleFactory;

/**
 * Gives a screen's view to the presenter built for it: the host its module holds. The index
 * names which of the screen's views is meant; the screen is all of them.
 */
public final class ScreenViewFactory implements Provider {
    public final ModuleFactory module;
    public final int index;

    public ScreenViewFactory(ModuleFactory module, int index) {
        this.module = module;
        this.index = index;
    }

    @Override
    public Object get() {
        // index is not read, so every index gives the same object, the host that the module holds.
        return module.get();
    }
}
