// Stand-in for the Facebook SDK's state (FacebookSdk), which can't be had here without Facebook's servers: application id (manifest meta-data or null), application context, executor and initialised flag, kept for real so the app's start-up runs through it with no network. The same state is read under the names sdk.SdkState and app.facebook.FacebookSdk; f() writes them all.
package e1;

import android.content.Context;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class o_2 {
    /** Logging behaviours switched on (FacebookSdk.loggingBehaviors); none here. */
    public static final HashSet a_3 = new HashSet();
    /** The application id: from the manifest meta-data com.facebook.sdk.ApplicationId, or null. */
    public static volatile String c;
    /** The application context, set by f(). */
    public static volatile Context h;
    private static volatile boolean initialized;
    private static Executor executor;

    /**
     * sdkInitialize: keeps the application context, reads the application id from the manifest
     * and marks the SDK initialised. Runs once; later calls return at once.
     */
    public static synchronized void f(Context context) {
        if (initialized) {
            return;
        }
        if (context == null) {
            throw new IllegalArgumentException("Argument 'applicationContext' cannot be null");
        }
        Context applicationContext = context.getApplicationContext();
        h = applicationContext;
        if (c == null) {
            c = h1.B_2.i(applicationContext);
        }
        synchronized (sdk.SdkState.class) {
            sdk.SdkState.initialized = true;
        }
        app.facebook.FacebookSdk.applicationContext = applicationContext;
        initialized = true;
        // The SDK's initialise task (CallableTask 1) restores the cached access token and profile.
        a().execute(new java.util.concurrent.FutureTask<>(new app.util.CallableTask(1, applicationContext)));
    }

    /** isInitialized. */
    public static synchronized boolean b() {
        return initialized;
    }

    /** getExecutor: a pool of daemon threads for the SDK's background work. */
    public static synchronized Executor a() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "facebook-sdk");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }
}
