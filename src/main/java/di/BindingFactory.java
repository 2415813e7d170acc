package di;

import javax.inject.Provider;

/**
 * Binds the app-wide badge presenter (kind 1): gives what its provider builds.
 */
public final class BindingFactory implements Provider {
    public final ContextModule module;
    /**
     * module and kind are only stored. get() reads neither and asks source anew on every call.
     */
    public final int kind;
    public final Provider source;

    public BindingFactory(ContextModule module, int kind, Provider source) {
        this.module = module;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
