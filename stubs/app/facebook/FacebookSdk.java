// Stand-in for the Facebook SDK's state (FacebookSdk), which can't be had here without Facebook's servers: application id (manifest meta-data or null), application context, executor and initialised flag, kept for real so the app's start-up runs through it with no network. The same state is read under the names sdk.SdkState (its flag is set by sdkInitialize) and fbcore.FacebookSdk (a copy of the context).
package app.facebook;

import android.content.Context;
import app.internal.InternalUtils;
import app.util.CallableTask;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import sdk.SdkInitializer;
import sdk.SdkState;

public class FacebookSdk {
    /** Logging behaviours switched on (FacebookSdk.loggingBehaviors); none here. */
    public static final HashSet enabledFlags = new HashSet();
    /** The application id: from the manifest meta-data com.facebook.sdk.ApplicationId, or null. */
    public static volatile String applicationId;
    /** The application context, set by sdkInitialize. */
    public static volatile Context applicationContext;
    private static volatile boolean initialized;
    private static Executor executor;

    /**
     * sdkInitialize: keeps the application context, reads the application id from the manifest
     * and marks the SDK initialised. Runs once; later calls return at once.
     */
    public static synchronized void sdkInitialize(Context context) {
        if (initialized) {
            return;
        }
        if (context == null) {
            throw new IllegalArgumentException("Argument 'applicationContext' cannot be null");
        }
        Context appContext = context.getApplicationContext();
        applicationContext = appContext;
        // A missing id stays null here, while the SDK's sdkInitialize throws when no application
        // id is set.
        if (applicationId == null) {
            applicationId = InternalUtils.getMetadataApplicationId(appContext);
        }
        synchronized (SdkState.class) {
            SdkState.initialized = true;
        }
        initialized = true;
        // The SDK's initialise task (CallableTask 1) restores the cached access token and profile.
        getExecutor().execute(new FutureTask<>(new CallableTask(1, appContext)));
    }

    /** isInitialized. */
    public static synchronized boolean isInitialized() {
        return initialized;
    }

    /** getExecutor: a pool of daemon threads for the SDK's background work. */
    public static synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "facebook-sdk");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    public static void checkInitialized() {
        SdkInitializer.ensureInitialized();
    }
}
