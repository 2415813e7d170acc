package di;

import android.app.Application;

/**
 * The graph's module for the application and its context.
 */
public final class ContextModule {
    /**
     * The Application whose context ApplicationContextFactory gives out.
     */
    public final Application application;

    public ContextModule(Application application) {
        this.application = application;
    }
}
