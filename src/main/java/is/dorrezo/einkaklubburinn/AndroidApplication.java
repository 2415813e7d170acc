/*
 * Sets up the app once per process when Android creates the Application: debug tooling, a
 * dependency container published through the static appComponent, the Facebook SDK and its
 * activation, and a default font for inflated views. The container is built from memoizing
 * providers, chained so that later ones reuse the single instances of earlier ones. Activation
 * tracking is switched on through the shared ActivityLifecycleTracker.tracking flag, and
 * onTerminate reads that flag to decide whether to log a deactivation itself.
 */
package is.dorrezo.einkaklubburinn;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import app.facebook.FacebookSdk;
import app.internal.InternalUtils;

import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.DeactivateAppTask;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.internal.ActivityLifecycleTrackerCallbacks;
import com.facebook.stetho.Stetho;

import dagger.internal.DoubleCheck;

import di.AppContainer;
import di.ApplicationContextFactory;
import di.BindingFactory;
import di.ContextModule;
import di.NetworkModule;
import di.ScopedFactory;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import modules.ModuleFactory;

import sdk.SdkInitializer;

public class AndroidApplication extends Application {
    /**
     * Static, so it outlives any Activity; it stays null until onCreate assigns it.
     */
    public static AppContainer appComponent;

    @Override
    public final void onCreate() {
        super.onCreate();

        Context context = this;
        // Stetho is set up first, so everything built after this line runs with it active.
        // Only a debuggable build sets it up: a release build opens no debug bridge.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Stetho.initializeWithDefaults(context);
        }

        // Dependency graph
        ContextModule contextModule = new ContextModule(this);
        NetworkModule networkModule = new NetworkModule();
        AppContainer appContainer = new AppContainer();
        // DoubleCheck.provider memoizes its factory: the first get() builds the object and every
        // later get() returns that same instance, so each provider below yields one shared object.
        Provider contextProvider = DoubleCheck.provider(new ApplicationContextFactory(12, contextModule));
        // Each ScopedFactory takes the previous provider as input, so this one and the next reuse
        // the single cached instance rather than building their own.
        Provider httpClientProvider = DoubleCheck.provider(new ScopedFactory(networkModule, contextProvider, 1));
        appContainer.apiProvider = DoubleCheck.provider(new ScopedFactory(networkModule, httpClientProvider, 0));
        appContainer.preferencesProvider = DoubleCheck.provider(new ModuleFactory(7, contextModule));
        // The badge presenter is built from apiProvider, so apiProvider has to be assigned
        // before this line.
        appContainer.badgePresenterProvider = DoubleCheck.provider(new BindingFactory(contextModule, 1, new ModuleFactory(5, appContainer.apiProvider)));

        // Assigned only after every provider field is set, so anything that reads appComponent
        // sees a complete container.
        appComponent = appContainer;

        // SDK initialisation and app activation
        Context applicationContext = getApplicationContext();
        HashSet sdkFlags = FacebookSdk.enabledFlags;
        // Initialisation runs under the class lock, and the check below throws
        // FacebookException if FacebookSdk.isInitialized() still reports it as not initialised.
        synchronized (FacebookSdk.class) {
            FacebookSdk.sdkInitialize(applicationContext);
        }
        // Nothing below runs unless initialisation succeeded.
        if (!FacebookSdk.isInitialized()) {
            throw new FacebookException("The Facebook sdk must be initialized before calling activateApp");
        }
        SdkInitializer.ensureInitialized();
        String appId = FacebookSdk.applicationId;
        Context installContext = getApplicationContext();
        // Runs on the SDK's executor, not on the main thread, so onCreate does not wait for it.
        FacebookSdk.getExecutor().execute(new app.dispatch.DispatchTask(installContext, 10, appId));
        // compareAndSet flips the flag and decides on registration in one step, so the callbacks
        // are registered at most once even if this code runs again; the same flag later tells
        // onTerminate that deactivation is logged automatically.
        if (ActivityLifecycleTracker.tracking.compareAndSet(false, true)) {
            ActivityLifecycleTracker.appId = appId;
            registerActivityLifecycleCallbacks(new ActivityLifecycleTrackerCallbacks());
        }

        // Default font for inflated views
        ViewPump.Companion.getClass();
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Graphik-Regular.ttf").setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath).build()));
        // Only the interceptor at index 0, the one just added, is installed; ViewPump.init sets
        // the global instance used when views are inflated.
        ViewPump.init(ViewPump.builder().addInterceptor((Interceptor) arrayList.get(0)).build());
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        AtomicBoolean tracking = ActivityLifecycleTracker.tracking;
        if (tracking.get()) {
            Log.w("f1.j", "deactivateApp events are being logged automatically. There's no need to call deactivateApp, this is safe to remove.");
        } else {
            // Reached only when tracking was off; the flag is read again after the metadata
            // lookup, and if it is set by then this path also just warns instead of logging a
            // deactivation.
            String appId = InternalUtils.getMetadataApplicationId(this);
            if (tracking.get()) {
                Log.w("f1.j", "deactivateApp events are being logged automatically. There's no need to call deactivateApp, this is safe to remove.");
            } else {
                if (appId == null) {
                    throw new IllegalArgumentException("Both context and applicationId must be non-null");
                }
                Context context = this;
                AppEventsLoggerImpl logger = new AppEventsLoggerImpl(context, appId);
                long currentTimeMillis = System.currentTimeMillis();
                // The time is taken here, before queuing, so the event records when onTerminate
                // ran rather than when the background task gets to it.
                AppEventsLoggerImpl.backgroundExecutor.execute(new DeactivateAppTask(logger, currentTimeMillis));
            }
        }
    }
}
