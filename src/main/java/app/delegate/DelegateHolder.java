/*
 * Routes many unrelated callbacks through one object whose behaviour depends on which constructor
 * built it. Each constructor fixes kind and stores the working object in target, and most methods
 * cast target to the type they need, so calling a method on a holder of the wrong kind fails.
 * Consent state round-trips between parse and toString through an EnumMap from consent type to
 * consent source. The session methods share SessionTracker prefs: onSessionTick and
 * beginForegroundSession mark a new session as pending, and startSession clears that flag after it
 * stores the session id and logs the start events.
 */
package app.delegate;

import analytics.AppState;
import analytics.Component;
import analytics.ConsentSource;
import analytics.ConsentType;
import analytics.EventInterceptor;
import analytics.EventRecorder;
import analytics.LogEventTask;
import analytics.Logger;
import analytics.Prefs;
import analytics.SessionTracker;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import measurement.EventListenerWrapper;
import measurement.MeasurementSdkClient;
import measurement.RegisterListenerTask;

import widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.profileinstaller.ProfileInstallReceiver;

import browser.ActivityOptionsFactory;
import browser.LocaleHelper;
import browser.OptionsHelper;
import browser.TabIntent;

import checks.ParameterChecks;

import common.Preconditions;

import concurrent.WorkerFactory;

import connection.Route;
import connection.RouteDefaults;

import events.MeasurementListener;

import inflate.ViewFactory;

import io.StreamUtils;

import launch.ActivityStarter;

import layout.ChildLayoutParams;

import profile.InstallCallback;
import profile.ResultListener;

import storage.FileStore;

import tasks.PendingTask;
import tasks.TaskCallback;

import util.Require;

import view.InsetsImpl;
import view.OnInsetsListener;
import view.ViewCompat;
import view.WindowInsetsState;

import widget.StateListener;

import java.io.File;
import java.io.FileInputStream;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

// One class serving several roles; kind selects the role and target holds the object used for it.
public class DelegateHolder implements ActivityStarter, EventInterceptor, TaskCallback, StateListener, ResultListener, InstallCallback, ViewFactory, OnInsetsListener {
    /**
     * Set once by the constructor; among the methods, only toString switches on it.
     */
    public final int kind;
    /**
     * Its runtime type must match what the methods of this holder's kind cast it to; it may be
     * null for kinds the int constructor does not handle.
     */
    public Object target;
    /**
     * Kind 10 wraps an activity, which launchIntentForResult and getActivity later cast back from
     * target.
     */
    public DelegateHolder(Activity target){kind = 10;Require.notNull(target, "activity");this.target=target;}
    /**
     * Generic form; launchCustomTab relies on target being the Uri to open, so that holder must be
     * built here with a Uri.
     */
    public DelegateHolder(int kind, Object tag){this.kind = kind;this.target=tag;}
    /**
     * Only kinds 9, 3 and 12 get a default target; any other kind leaves target null.
     */
    public DelegateHolder(int kind){this.kind = kind;switch (kind){
        case 9:target=RouteDefaults.DEFAULT;break;
        case 3:target=new EnumMap<>(ConsentType.class);break;
        case 12:target = new LinkedHashSet<>();break;
    }}

    /**
     * Kind 14 points at the cached settings file under the store root; the file need not exist
     * yet, since readCachedSettings checks for it.
     */
    public DelegateHolder(FileStore store) {
        kind = 14;
        this.target = new File(store.rootDir, "com.crashlytics.settings.json");
    }

    /**
     * Kind 1 wraps the layout factory that onCreateView delegates to.
     */
    public DelegateHolder(LayoutInflater.Factory2 layoutFactory) {
        kind = 1;
        ParameterChecks.checkParameter(layoutFactory, "factory2");
        this.target = layoutFactory;
    }

    public DelegateHolder(Component component) {
        kind = 4;
        Preconditions.checkNotNull(component);
        this.target = component;
    }

    /**
     * With zero core threads and a SynchronousQueue, each task is handed straight to a thread: an
     * idle one if present, otherwise a new one. The maximum is unbounded, and idle threads exit
     * after 60 seconds.
     */
    public DelegateHolder(WorkerFactory factory) {
        kind = 11;
        int maximumPoolSize = Integer.MAX_VALUE ;
        this.target = new ThreadPoolExecutor(0, maximumPoolSize, 60L, TimeUnit.SECONDS,new SynchronousQueue(),factory);
    }


    /**
     * Synchronized on the holder, so concurrent removals do not corrupt the set; only a kind 12
     * holder has a LinkedHashSet target.
     */
    public synchronized void removeRoute(Route route) {
        ParameterChecks.checkNotNull(route, "route");
        ((LinkedHashSet<Route>)target).remove(route);
    }

    @Override
    public void launchIntentForResult(Intent intent, int i) {
        ((Activity) target).startActivityForResult(intent, i);
    }

    /**
     * Only name and context go through the parameter checks; the parent view and attrs are passed
     * to the wrapped factory as given.
     */
    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet attrs) {
        ParameterChecks.checkParameter(name, "name");
        ParameterChecks.checkParameter(context, "context");
        return ((LayoutInflater.Factory2) target).onCreateView(view, name, context, attrs);
    }

    /**
     * Intentionally empty, as is onProgressChanged; this holder ignores drawer state and slide
     * callbacks.
     */
    @Override
    public void onStateChanged(int newState) {}

    @Override
    public void onProgressChanged(int index, float slideOffset) {}

    /**
     * Builds a custom-tab VIEW intent for the Uri held in target and launches it in the given
     * package.
     */
    public void launchCustomTab(FragmentActivity activity, String packageName) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // A fresh intent never has the session extra, so a null session binder is always added;
        // the custom-tabs protocol needs that key present even without a session.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle bundle2 = new Bundle();
        intent.putExtras(bundle2);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String acceptLanguage = LocaleHelper.getDefaultLocale();
            if (!TextUtils.isEmpty(acceptLanguage)) {
                // An existing headers bundle is reused, and an Accept-Language header already in
                // it is kept rather than overwritten by the default locale.
                Bundle headers = intent.hasExtra("com.android.browser.headers") ? intent.getBundleExtra("com.android.browser.headers") : new Bundle();
                if (!headers.containsKey("Accept-Language")) {
                    headers.putString("Accept-Language", acceptLanguage);
                    intent.putExtra("com.android.browser.headers", headers);
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityOptions options = ActivityOptionsFactory.create();
            OptionsHelper.setEnabled(options, false);
            if (options != null) {
                options.toBundle();
            }
        }
        TabIntent tabIntent = new TabIntent(intent, null);
        // The package is set after TabIntent wraps the same intent object, so the launch still
        // targets packageName.
        intent.setPackage(packageName);
        tabIntent.launchUrl(activity, (Uri) target);
    }

    /**
     * Translates a profile-install result code into its name for logging. Codes missing from the
     * switch, such as 9, log an empty description.
     */
    @Override
    public void onInstallResult(int resultCode, Object firstArg) {
        String description = "";
        switch (resultCode) {
            case 1:
                description = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                description = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                description = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                description = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                description = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                description = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                description = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                description = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                description = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                description = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 carry a Throwable in firstArg, so only they cast it and log at
        // error level.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", description, (Throwable) firstArg);
        } else {
            Log.d("ProfileInstaller", description);
        }
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    @Override
    public void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResultCode(int resultCode) {}

    /**
     * Returns null when the file is missing, or when reading or JSON parsing throws, because
     * jSONObject is only assigned after a successful parse.
     */
    public JSONObject readCachedSettings() {
        FileInputStream fileInputStream;
        fileInputStream = null;
        JSONObject jSONObject = null;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        try {
            File settingsFile = (File) target;
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream = new FileInputStream(settingsFile);
            // The finally block closes the stream whether parsing succeeds or throws.
            jSONObject = new JSONObject(StreamUtils.readFully(fileInputStream));
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            StreamUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }
        return jSONObject;
    }

    /**
     * An empty appId drops the event, with a warning when the recorder has an app state. Otherwise
     * the event is posted to the recorder's scheduler rather than logged on the calling thread.
     */
    @Override
    public void logEvent(String appId, String eventName, Bundle bundle) {
        EventRecorder recorder;
        boolean isEmpty = TextUtils.isEmpty(appId);
        recorder = (EventRecorder) target;
        if (isEmpty) {
            AppState appState = recorder.appState;
            if (appState != null) {
                Logger logger = appState.logger;
                AppState.checkInitialized(logger);
                logger.warning.logValue(eventName, "AppId not known when logging event");
                return;
            }
            return;
        }
        recorder.getScheduler().post(new LogEventTask(this, appId, eventName, bundle));
    }

    /**
     * A listener is registered at most once, compared by equals against the first element of each
     * stored pair. A duplicate only logs a warning.
     */
    public void registerEventListener(MeasurementListener listener) {
        MeasurementSdkClient sdk;
        sdk = (MeasurementSdkClient) target;
        sdk.getClass();
        EventListenerWrapper wrapper;
        // The duplicate check and the add share one lock, so two threads cannot both add the same
        // listener.
        synchronized (sdk.listeners) {
            for (int i = 0; i < sdk.listeners.size(); i++) {
                if (listener.equals(((Pair) sdk.listeners.get(i)).first)) {
                    Log.w(sdk.tag, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new EventListenerWrapper(listener);
            sdk.listeners.add(new Pair(listener, wrapper));
        }
        // The direct call returns on success. With no service, or when one of the listed
        // exceptions is thrown, control falls through to the queued retry.
        if (sdk.service != null) {
            try {
                sdk.service.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
                Log.w(sdk.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // The retry reuses the same wrapper that was stored in the list, so the stored pair and
        // the registered callback stay matched.
        sdk.execute(new RegisterListenerTask(sdk, wrapper, 1));
    }

    /**
     * An expired session marks a new one as pending and resets identity. The tick then updates the
     * last activity time and starts a session if one is pending, including one left pending by
     * beginForegroundSession.
     */
    public void onSessionTick(boolean isBackgrounded, long timestampMillis) {
        SessionTracker tracker = (SessionTracker) target;
        tracker.checkOnWorkerThread();
        tracker.ensureInitialized();
        if (tracker.getPrefs().isSessionExpired(timestampMillis)) {
            tracker.getPrefs().newSessionPending.set(true);
            ((AppState) tracker.host).getIdentityManager().reset();
        }
        // Stored on every tick, so later expiry checks measure from this tick even when no session
        // starts.
        tracker.getPrefs().lastActivityTime.set(timestampMillis);
        if (tracker.getPrefs().newSessionPending.get()) {
            startSession(timestampMillis);
        }
    }

    /**
     * Starts a session only when the last one has expired and the process is in the foreground. If
     * it has expired but the process is in the background, the pending flag stays set and the next
     * onSessionTick starts the session.
     */
    public void beginForegroundSession() {
        SessionTracker tracker = (SessionTracker) target;
        tracker.checkOnWorkerThread();
        Prefs prefs = tracker.getPrefs();
        AppState appState = (AppState) tracker.host;
        appState.clock.getClass();
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            tracker.getPrefs().newSessionPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND.
            if (runningAppProcessInfo.importance == 100) {
                tracker.getLogger().verbose.logMessage("Detected application was in foreground");
                appState.clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original throwable
        // propagates unchanged.
        throw (T) th;
    }

    /**
     * The task argument is not used; the callable in target runs, and a checked exception escapes
     * as itself rather than wrapped in a RuntimeException.
     */
    @Override
    public Object invokeCallable(PendingTask task) {
        try {
            return((Callable)target).call();
        } catch (Exception e) {
            throw DelegateHolder.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Copies the entries into a new map, so later calls to setConsentState or setConsentFromCode
     * do not change the caller's map.
     */
    public DelegateHolder(EnumMap consentMap) {
        kind = 3;
        EnumMap<ConsentType, ConsentSource> enumMap = new EnumMap<>(ConsentType.class);
        this.target = enumMap;
        enumMap.putAll(consentMap);
    }
    /**
     * Character 0 is a version marker and character i+1 is the code of the i-th consent type. With
     * two types, "1xy" maps the first type to the source whose code is 'x' and the second to the
     * source whose code is 'y'.
     */
    public static DelegateHolder parse(String consentString) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        // The string must hold at least as many characters as there are consent types and start
        // with '1', or every type falls back to the empty map. The loop reads positions 1 through
        // the number of types, so it must in fact hold one character more.
        if (consentString.length() <= ConsentType.values().length || consentString.charAt(0) != '1') {
            return new DelegateHolder(3);
        }
        ConsentType[] values = ConsentType.values();
        int index = 1;
        for (ConsentType type : values) {
            int nextIndex = index + 1;
            char charAt = consentString.charAt(index);
            // A character that matches no source code leaves that type UNSET rather than failing.
            ConsentSource source = ConsentSource.UNSET;
            ConsentSource[] sources = ConsentSource.values();
            int sourceCount = sources.length;
            int j = 0;
            while (true) {
                if (j >= sourceCount) {
                    break;
                }
                ConsentSource candidate = sources[j];
                if (candidate.code == charAt) {
                    source = candidate;
                    break;
                }
                j++;
            }
            enumMap.put(type, source);
            index = nextIndex;
        }
        return new DelegateHolder(enumMap);
    }

    @Override
    public Activity getActivity() {
        return (Activity) this.target;
    }

    /**
     * Does work only when the insets differ from those already stored. Then it records whether a
     * top inset exists, lets the layout draw when there is a top inset or a background, and
     * requests a new layout. It returns the insets unchanged.
     */
    @Override
    public WindowInsetsState onApplyWindowInsets(View v, WindowInsetsState insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
        if (!Objects.equals(coordinatorLayout.D,insets)) {
            coordinatorLayout.D=insets;
            boolean hasTopInset = insets.getTopInset() > 0;
            coordinatorLayout.E=hasTopInset;
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground()== null);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    View child = coordinatorLayout.getChildAt(i);
                    WeakHashMap viewMap = ViewCompat.viewMap;
                    if (child.getFitsSystemWindows() && ((ChildLayoutParams) child.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    public void setConsentState(ConsentType type, ConsentSource source) {
        ((EnumMap)target).put(type, source);
    }

    /**
     * Maps -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to INITIALIZATION; any other code,
     * for example 5, stores UNSET.
     */
    public void setConsentFromCode(ConsentType type, int code) {
        ConsentSource source = ConsentSource.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code != -10) {
                    if (code != 0) {
                        if (code == 30) {
                            source = ConsentSource.INITIALIZATION;
                        }
                    } else {
                        source = ConsentSource.API;
                    }
                } else {
                    source = ConsentSource.MANIFEST;
                }
            }else source = ConsentSource.API;
        } else source = ConsentSource.TCF;
        ((EnumMap)target).put(type, source);
    }

    /**
     * Returns true only when no custom app id is set and the logger reports level 3 as loggable;
     * an app state with a custom app id always gives false.
     */
    public boolean canLogFirstOpen() {
        AppState appState = (AppState)target;
        if (TextUtils.isEmpty(appState.customAppId)) {
            Logger logger = appState.logger;
            AppState.checkInitialized(logger);
            if (logger.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing while the app state is disabled, and then leaves any pending flag set.
     * Otherwise it records the start time, stores the session id as a user property and in prefs,
     * clears the pending flag, and logs the session-start events.
     */
    public void startSession(long timestampMillis) {
        SessionTracker tracker = (SessionTracker)target;
        tracker.checkOnWorkerThread();
        AppState appState = (AppState)tracker.host;
        if (!appState.isEnabled()) {
            return;
        }
        tracker.getPrefs().lastActivityTime.set(timestampMillis);
        appState.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Logger logger = tracker.getLogger();
        logger.verbose.logValue(Long.valueOf(elapsedRealtime), "Session started, time");
        // The session id is the start time in whole seconds; for example, 5250 ms gives 5.
        long sessionId = timestampMillis / 1000;
        Long sessionIdValue = sessionId;
        tracker.getEventSink().setUserProperty(timestampMillis, sessionIdValue, "auto", "_sid");
        tracker.getPrefs().sessionId.set(sessionId);
        tracker.getPrefs().newSessionPending.set(false);

        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        tracker.getEventSink().logEvent(timestampMillis, bundle, "auto", "_s");
        // The referrer event is logged only when a referrer is stored, after the session-start
        // event.
        String referrer = tracker.getPrefs().referrer.get();
        if (!TextUtils.isEmpty(referrer)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", referrer);
            tracker.getEventSink().logEvent(timestampMillis, bundle2, "auto", "_ssr");
        }
    }

    /**
     * Only kind 3 has its own text form, which parse reads back; every other kind uses
     * Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind){
            case 3:
                // The leading "1" is the marker that parse requires at position 0.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource source = (ConsentSource)((EnumMap)target).get(type);
                    // A type with no stored source is written as UNSET, so every consent type gets
                    // an entry and the output matches the positions parse reads.
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
        }
        return super.toString();
    }
}
