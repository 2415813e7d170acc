/*
 * Implements many small jobs as one Runnable: the kind set at construction picks a branch in
 * run(), and the two untyped fields first and second carry that job's inputs, cast to the right
 * types inside the branch. Branches cover IPC connection and timeout handling, activity-lifecycle
 * and font callbacks, a coroutine worker loop, a sequential-executor worker, install-event
 * publishing, access-token refresh, measurement startup and consent resolution, trigger and
 * session-id handling, service calls, and task continuations. Branches 26 and 27 cooperate: 27
 * fetches settings off the UI thread and posts a kind-26 task whose first is the kind-27 task
 * itself. Branch 9 and toString() share the SequentialExecutor's workerState and queue with
 * drainQueue(), which holds the executor's queue lock while it reads or changes them.
 */
package app.dispatch;

import appcore.ActivityCallbacks;
import appcore.ActivityRecreator;

import appevents.AnonymousAppDeviceId;

import concurrent.Uninterruptibles;

import coroutinecontext.EmptyCoroutineContext;

import coroutines.CoroutineDispatcher;
import coroutines.CoroutineExceptionHandling;

import failures.ApiException;

import holders.ValueHolder;

import parcels.ParcelWriter;

import receivers.ReceiverCompat;

import fonts.FontCallback;

import fontrequest.FontCallbackHolder;

import prefvalues.StringPreference;

import listeners.ListenerQueue;

import messaging.MessengerIpcClient;
import messaging.MessengerRequest;
import messaging.MessengerTask;

import triggers.TriggerReceiver;

import checks.Preconditions;

import callbacks.Callback;

import packages.DeviceChecks;

import binder.BinderProxy;

import executors.TaskExecutor;

import interceptors.EventInterceptor;

import sdk.SdkInitializer;

import dispatchers.BoundedDispatcher;

import sequential.SequentialExecutor;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import graph.AccessToken;
import graph.AccessTokenManager;
import graph.ErrorReport;
import graph.FacebookException;
import graph.GraphBatch;
import graph.GraphCallback;
import graph.GraphRequest;
import graph.GraphResponse;
import graph.HttpMethod;
import graph.PendingRequest;
import graph.TokenUpdate;

import shared.AttributionIds;
import shared.EventType;
import shared.FetchedAppSettings;
import shared.FetchedAppSettingsManager;
import shared.InstallAttribution;
import shared.InstallReferrer;
import shared.ToStringHelper;

import measurement.AppInfo;
import measurement.AppLogger;
import measurement.AppSession;
import measurement.BundleReceiver;
import measurement.Collector;
import measurement.Config;
import measurement.Connector;
import measurement.ConsentPolicy;
import measurement.ConsentSettings;
import measurement.ConsentStatus;
import measurement.ConsentTask;
import measurement.ConsentType;
import measurement.DelayedTask;
import measurement.DeviceAttributes;
import measurement.DmaConsent;
import measurement.Events;
import measurement.Flags;
import measurement.IdentityStore;
import measurement.InitializationParams;
import measurement.InstallReferrerService;
import measurement.InstallReferrerServiceProxy;
import measurement.LongPreference;
import measurement.ManifestConsentFlag;
import measurement.MeasurementApp;
import measurement.MeasurementClient;
import measurement.MeasurementComponent;
import measurement.MessageLogger;
import measurement.PendingJob;
import measurement.Preferences;
import measurement.ReceiverHelper;
import measurement.Scheduler;
import measurement.ScreenInfo;
import measurement.ScreenService;
import measurement.ServiceHolder;
import measurement.ServiceTask;
import measurement.SessionInfo;
import measurement.TcfChangeTask;
import measurement.TcfPrefListener;
import measurement.Throttle;
import measurement.TriggerReceiverFlag;
import measurement.TriggerUri;
import measurement.Uploader;
import measurement.Uploads;

import results.ResultHolder;

import work.PendingWork;

import platform.Versions;

import states.StateNames;

import tasks.ContinuationCompletionListener;
import tasks.FailureListener;
import tasks.ListenerEntry;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskExecutionException;
import tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is one job; which constructor is used decides how target and argument land in
 * first and second, and each branch of run() casts them accordingly, so a mismatched kind and
 * payload fails with ClassCastException when run() executes.
 */
public final class DispatchTask implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * First payload slot; its type depends on kind, for example the BoundedDispatcher in kind 8,
     * the SequentialExecutor in kind 9 and the ContinuationCompletionListener in kind 28 and the
     * default branch.
     */
    public Object first;
    /**
     * Second payload slot; kinds 8 and 9 overwrite it while running, with the next Runnable to
     * execute or the task currently being run.
     */
    public Object second;

    /**
     * Leaves first and second null, so it only suits kinds whose payload is assigned to the public
     * fields afterwards, as the DelayedTask and ConsentTask users elsewhere assign a target.
     */
    public DispatchTask(int kind) {
        this.kind = kind;
    }

    /**
     * Dispatches on kind; every branch returns or throws, so no case falls through to the next
     * one, and any kind above 28 runs the default continuation branch.
     */
    @Override
    public final void run(){
        switch(this.kind){
            // Completion handler for a trigger-URI registration future: first is the
            // EventInterceptor whose target is the Events instance and whose payload is the
            // TriggerUri, second is the future.
            case 0: {
                EventInterceptor eventInterceptor = (EventInterceptor) this.first;
                Future future = (Future) this.second;
                try {
                    // Blocks without honouring interrupts until the future is done; a failed
                    // future reports the underlying cause rather than the ExecutionException
                    // wrapper, and runtime exceptions or errors from the wait also go to onFailure
                    // and stop the branch.
                    Uninterruptibles.getUninterruptibly(future);
                } catch (ExecutionException exc) {
                    eventInterceptor.onFailure(exc.getCause());
                    return;
                } catch (RuntimeException e2) {
                    eventInterceptor.onFailure(e2);
                    return;
                } catch (Error e3) {
                    eventInterceptor.onFailure(e3);
                    return;
                }
                Events events = (Events) eventInterceptor.target;
                events.checkOnWorkerThread();
                // With the timestamp flag on, the trigger's timestamp is stored per source before
                // processing continues; with it off, only the pending flag is cleared and triggers
                // are processed, and triggerStatus is left unchanged.
                boolean storeTimestamp = ((MeasurementApp) events.app).config.isEnabled(null, Flags.TRIGGER_URI_TIMESTAMPS);
                TriggerUri triggerUri = (TriggerUri) eventInterceptor.payload;
                if (storeTimestamp) {
                    // The timestamp map is read, updated and written back as a whole, so for
                    // source 3 with timestamp 150 the stored entry for 3 becomes 150 and other
                    // sources keep their values.
                    SparseArray timestamps = events.preferences().triggerTimestamps();
                    timestamps.put(triggerUri.source, triggerUri.timestamp);
                    events.preferences().setTriggerTimestamps(timestamps);
                    events.triggerPending = false;
                    events.triggerStatus = 1;
                    events.logger().debug.messageWithValue(triggerUri.uri, "Successfully registered trigger URI");
                    events.processTriggers();
                    return;
                }
                events.triggerPending = false;
                events.processTriggers();
                events.logger().debug.messageWithValue(triggerUri.uri, "registerTriggerAsync ran. uri");
                return;
            }
            // Stores the first payload as the token of the ActivityCallbacks held in second.
            case 1: {
                ((ActivityCallbacks) this.second).token = this.first;
                return;
            }
            // Detaches the ActivityCallbacks in first from the Application in second so it
            // receives no further lifecycle events.
            case 2: {
                ((Application) this.second).unregisterActivityLifecycleCallbacks((ActivityCallbacks) this.first);
                return;
            }
            // Reflectively stops an activity during recreation: second is the receiver object and
            // first the token-like argument; the reason-taking stop method is used when it was
            // found, otherwise the two-argument one.
            case 3: {
                try {
                    if (ActivityRecreator.stopWithReasonMethod != null) {
                        ActivityRecreator.stopWithReasonMethod.invoke(this.second, this.first, Boolean.FALSE, "AppCompat recreation");
                        return;
                    }
                    ActivityRecreator.stopMethod.invoke(this.second, this.first, Boolean.FALSE);
                } catch (RuntimeException e2) {
                    // Only a plain RuntimeException whose message begins with "Unable to stop" is
                    // rethrown; subclasses, null messages and other messages are swallowed
                    // silently, while checked exceptions and errors are logged.
                    if (e2.getClass() == RuntimeException.class && e2.getMessage() != null) {
                        if (e2.getMessage().startsWith("Unable to stop")) {
                            throw e2;
                        }
                    }
                } catch (Throwable th3) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th3);
                }
                return;
            }
            // Handles a bound service connection for the IPC client in second, under the client's
            // lock so state changes do not interleave with other client operations.
            case 4: {
                MessengerIpcClient messengerIpcClient = (MessengerIpcClient) this.second;
                IBinder iBinder = (IBinder) this.first;
                synchronized (messengerIpcClient) {
                    // A null binder fails the client with reason 0; otherwise the messenger is
                    // wrapped, state moves to 2, and a MessengerTask is submitted to the host
                    // executor to continue the work once connected.
                    if (iBinder == null) {
                        messengerIpcClient.fail(0, "Null service connection");
                    } else {
                        try {
                            messengerIpcClient.messenger = new ValueHolder(iBinder);
                            messengerIpcClient.state = 2;
                            ((ScheduledExecutorService) messengerIpcClient.host.executor).execute(new MessengerTask(messengerIpcClient, 0));
                        } catch (RemoteException e3) {
                            // A RemoteException raised while wrapping the binder or scheduling
                            // also fails the client with reason 0, carrying the exception message.
                            messengerIpcClient.fail(0, e3.getMessage());
                        }
                    }
                }
                return;
            }
            // Timeout for one IPC request: the request id is read from the MessengerRequest in
            // first and looked up again under the client lock.
            case 5: {
                MessengerIpcClient messengerIpcClient2 = (MessengerIpcClient) this.second;
                int requestId = ((MessengerRequest) this.first).requestId;
                synchronized (messengerIpcClient2) {
                    MessengerRequest messengerRequest = (MessengerRequest) messengerIpcClient2.pendingRequests.get(requestId);
                    // A request already answered and removed is absent here, so the timeout does
                    // nothing; otherwise it is removed, rejected with an ApiException and the
                    // client is asked whether it is now idle.
                    if (messengerRequest != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        messengerIpcClient2.pendingRequests.remove(requestId);
                        messengerRequest.reject(new ApiException("Timed out waiting for response", null));
                        messengerIpcClient2.checkIdle();
                    }
                }
                return;
            }
            // Delivers the loaded Typeface in first to the callback held by the FontCallbackHolder
            // in second; a null callback drops the result.
            case 6: {
                FontCallback fontCallback = (FontCallback) ((FontCallbackHolder) this.second).callback;
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved((Typeface) this.first);
                }
                return;
            }
            // Passes first to the Callback in second.
            case 7: {
                ((Callback) this.second).accept(this.first);
                return;
            }
            // Runs the given Runnable and then keeps taking tasks from the dispatcher on the same
            // thread until none remain. Exceptions from each task are passed to
            // CoroutineExceptionHandling.handle and do not stop the loop.
            case 8: {
                // first is the BoundedDispatcher supplying further tasks and second is the
                // Runnable to run first.
                BoundedDispatcher dispatcher = (BoundedDispatcher) this.first;
                // count is never reset, so once 16 tasks have run the needsDispatch check happens
                // after every following task.
                int count = 0;
                while (true) {
                    try {
                        ((Runnable) this.second).run();
                    } catch (Throwable th4) {
                        CoroutineExceptionHandling.handle(EmptyCoroutineContext.EMPTY, th4);
                    }
                    Runnable next = dispatcher.nextTask();
                    if (next == null) {
                        return;
                    }
                    // Storing the next task in second before a possible re-dispatch matters: when
                    // this same object is dispatched again, its next run() starts with that task
                    // instead of re-running the previous one.
                    this.second = next;
                    // Yields to the dispatcher after 16 consecutive tasks if it asks for it.
                    if (++count >= 16) {
                        CoroutineDispatcher taskQueue = dispatcher.queue;
                        if (taskQueue.needsDispatch()) {
                            taskQueue.dispatch(dispatcher, this);
                            return;
                        }
                    }
                }
            }
            // Sequential-executor worker; first is the SequentialExecutor and drainQueue() does
            // the work.
            case 9: {
                try {
                    drainQueue();
                    return;
                } catch (Error e4) {
                    // An Error escaping a task resets workerState to 1 under the queue lock before
                    // rethrowing, because drainQueue() returns at once while the state is 4 and
                    // would otherwise never run again for this executor.
                    SequentialExecutor sequentialExecutor = (SequentialExecutor) this.first;
                    synchronized (sequentialExecutor.queue) {
                        sequentialExecutor.workerState = 1;
                    }
                    throw e4;
                }
            }
            // Publishes a mobile install event for the application id in first using the Context
            // in second, recording a ping time and the response per application id so it is sent
            // once.
            case 10: {
                Exception error;
                Context context = (Context) this.second;
                String applicationId = (String) this.first;
                try {
                    // Null inputs are turned into an IllegalArgumentException that the outer catch
                    // handles like any other failure, so this branch never throws to its caller.
                    if (context == null || applicationId == null) {
                        throw new IllegalArgumentException("Both context and applicationId must be non-null");
                    }
                    AttributionIds attributionIds = AttributionIds.forContext(context);
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
                    // Keys are the application id plus a suffix, so for id "123" the ping time is
                    // stored under "123ping" and the response under "123json".
                    String pingKey = applicationId + "ping";
                    String jsonKey = applicationId + "json";
                    long lastPing = sharedPreferences.getLong(pingKey, 0L);
                    String lastResponse = sharedPreferences.getString(jsonKey, null);
                    JSONObject installEvent;
                    try {
                        EventType eventType = EventType.MOBILE_INSTALL_EVENT;
                        String anonymousId = AnonymousAppDeviceId.value(context);
                        SdkInitializer.ensureInitialized();
                        // The event body combines attribution ids, the anonymous device id and the
                        // limitEventUsage preference; a JSONException while building it becomes a
                        // FacebookException and ends up in the error report.
                        installEvent = InstallAttribution.buildEvent(eventType, attributionIds, anonymousId, context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).getBoolean("limitEventUsage", false), context);
                    } catch (JSONException e2) {
                        throw new FacebookException("An error occurred while publishing install.", e2);
                    }
                    GraphRequest graphRequest = new GraphRequest(null, applicationId + "/activities", null, HttpMethod.POST, null);
                    graphRequest.graphObject = installEvent;
                    // A non-zero stored ping time means the install was already published, so the
                    // request is not executed again and nothing is written to preferences.
                    if (lastPing != 0) {
                        JSONObject cachedResponse = null;
                        if (lastResponse != null) {
                            try {
                                cachedResponse = new JSONObject(lastResponse);
                            } catch (JSONException e2) {
                                cachedResponse = null;
                            }
                        }
                        if (cachedResponse == null) {
                            GraphResponse response = (GraphResponse) GraphResponse.fromBatch("true", null, new GraphBatch(graphRequest)).get(0);
                        }
                        return;
                    }
                    // First publish: the request runs, the current time is saved as the ping time,
                    // and the response JSON is cached only when the response carried one.
                    GraphResponse response = graphRequest.execute();
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putLong(pingKey, System.currentTimeMillis());
                    JSONObject responseJson = response.jsonObject;
                    if (responseJson != null) {
                        edit.putString(jsonKey, responseJson.toString());
                    }
                    edit.apply();
                    return;
                } catch (Exception e3) {
                    error = e3;
                }
                // Every failure in this branch, including the argument check, ends here; the error
                // is wrapped in an ErrorReport and the branch returns normally.
                String[] entries = FetchedAppSettingsManager.ENTRIES;
                new ErrorReport(error);
                return;
            }
            // Completes a Graph batch: first the collected callback and response pairs in second
            // are delivered in order, then each pending token-refresh entry of the batch in first
            // is applied.
            case 11: {
                for (Pair pair : (ArrayList<Pair>) this.second) {
                    ((GraphCallback) pair.first).onCompleted((GraphResponse) pair.second);
                }
                for (PendingRequest pendingRequest : ((GraphBatch) this.first).callbacks) {
                    AtomicBoolean atomicBoolean = pendingRequest.permissionsUpdated;
                    AccessTokenManager eventLogger = pendingRequest.logger;
                    AccessToken accessToken = pendingRequest.token;
                    try {
                        AccessToken currentToken = (AccessToken) AccessTokenManager.getInstance().currentToken;
                        // When no current token exists or it is not the token whose refresh was
                        // requested, the refresh result is discarded and only the refreshing flag
                        // is cleared.
                        if (currentToken == null || currentToken.userId != accessToken.userId) {
                            ((AtomicBoolean) eventLogger.refreshing).set(false);
                        } else {
                            TokenUpdate tokenUpdate = pendingRequest.update;
                            // A new token is built only when permissions were updated, a new
                            // access token string arrived, or a new expiry was returned; otherwise
                            // the current token stays as it is.
                            if (atomicBoolean.get() || tokenUpdate.accessToken != null || tokenUpdate.expiresAt != 0) {
                                String token = tokenUpdate.accessToken;
                                if (token == null) {
                                    token = accessToken.token;
                                }
                                // Each field falls back to the old token: the token string when
                                // none was returned, permissions when none were updated, and
                                // expiry when expiresAt is 0; expiresAt is in seconds, so 3600
                                // becomes a Date at 3,600,000 ms after the epoch.
                                AccessToken refreshedToken = new AccessToken(token, accessToken.applicationId, accessToken.userId,
                                        atomicBoolean.get() ? pendingRequest.permissions : accessToken.permissions,
                                        atomicBoolean.get() ? pendingRequest.declinedPermissions : accessToken.declinedPermissions,
                                        accessToken.source,
                                        tokenUpdate.expiresAt != 0 ? new Date(tokenUpdate.expiresAt * 1000L) : accessToken.expires,
                                        new Date());
                                AccessTokenManager.getInstance().setCurrentToken(refreshedToken, true);
                                ((AtomicBoolean) eventLogger.refreshing).set(false);
                            } else {
                                ((AtomicBoolean) eventLogger.refreshing).set(false);
                            }
                        }
                    } catch (Throwable th5) {
                        ((AtomicBoolean) eventLogger.refreshing).set(false);
                        // The refreshing flag is cleared before any failure propagates, so a
                        // throwing entry does not leave a refresh marked as in progress; the later
                        // entries are then skipped.
                        throw th5;
                    }
                }
                return;
            }
            // Fires the Throttle in first on a worker thread after the MeasurementClient in second
            // is ready.
            case 12: {
                Throttle throttle = (Throttle) this.first;
                ((MeasurementClient) this.second).ensureReady();
                // Run on the main thread, the task re-posts itself to the client scheduler and
                // returns, so the firing always happens off the main thread.
                if (Versions.isMainThread()) {
                    ((MeasurementClient) this.second).scheduler().post(this);
                    return;
                }
                // scheduledAt is cleared before firing, so a pending time of 500 fires once and a
                // second run without rescheduling sees 0 and does nothing.
                boolean scheduled = throttle.scheduledAt != 0L;
                throttle.scheduledAt = 0L;
                if (scheduled) {
                    throttle.fire();
                }
                return;
            }
            // Queries the install referrer service in second for the package named by the
            // InstallReferrer in first, on the policy's worker thread.
            case 13: {
                InstallReferrer installReferrer = (InstallReferrer) this.first;
                ConsentPolicy consentPolicy = (ConsentPolicy) installReferrer.owner;
                MeasurementApp policyApp = consentPolicy.app;
                Scheduler threadGuard = policyApp.scheduler;
                MeasurementApp.checkReady(threadGuard);
                threadGuard.checkOnWorkerThread();
                InstallReferrerService referrerService = (InstallReferrerService) this.second;
                AppLogger appLogger = policyApp.logger;
                if (referrerService != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("package_name", (String) installReferrer.packageName);
                    try {
                        // The request bundle holds only package_name; it is written to a parcel,
                        // sent as transaction 1, and the reply parcel is recycled after the Bundle
                        // is read from it.
                        BinderProxy binderProxy = (InstallReferrerServiceProxy) referrerService;
                        Parcel data = binderProxy.obtainData();
                        ParcelWriter.writeParcelable(data, bundle);
                        Parcel reply = binderProxy.transact(1, data);
                        Bundle response = (Bundle) ParcelWriter.readParcelable(reply, Bundle.CREATOR);
                        reply.recycle();
                        // A null reply bundle and any exception during the call are both logged as
                        // errors instead of thrown.
                        if (response == null) {
                            MeasurementApp.checkReady(appLogger);
                            appLogger.error.message("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e5) {
                        MeasurementApp.checkReady(appLogger);
                        appLogger.error.messageWithValue(e5.getMessage(), "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    MeasurementApp.checkReady(appLogger);
                    appLogger.warn.message("Attempting to use Install Referrer Service while it is not initialized");
                }
                Scheduler threadGuard2 = consentPolicy.app.scheduler;
                MeasurementApp.checkReady(threadGuard2);
                threadGuard2.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Performs one-time startup of the MeasurementApp in first for the AppSession in
            // second on the worker thread: creating components, resolving default consent,
            // registering listeners, checking upload prerequisites and app ids, then marking
            // startup done; later steps read the components set up earlier, so the order must be
            // kept.
            case 14: {
                MeasurementApp measurementApp = (MeasurementApp) this.first;
                Scheduler threadGuard = measurementApp.scheduler;
                MeasurementApp.checkReady(threadGuard);
                threadGuard.checkOnWorkerThread();
                // DeviceAttributes, AppInfo, Collector and Connector are created and initialized
                // here and assigned to the app before the receiver helper, preferences and app
                // info are initialized below.
                DeviceAttributes deviceAttributes = new DeviceAttributes(measurementApp);
                deviceAttributes.register();
                measurementApp.deviceAttributes = deviceAttributes;
                AppSession appSession = (AppSession) this.second;
                long creationTime = appSession.creationTime;
                AppInfo appInfo = new AppInfo(measurementApp);
                // The new AppInfo starts with counter 0, no tracked id, and the session creation
                // time as its start time.
                appInfo.counter = 0L;
                appInfo.trackedId = null;
                appInfo.startTime = creationTime;
                appInfo.initialize();
                measurementApp.appInfo = appInfo;
                Collector collector = new Collector(measurementApp);
                collector.initialize();
                measurementApp.collector = collector;
                Connector connector = new Connector(measurementApp);
                connector.initialize();
                measurementApp.connector = connector;
                // receiverHelper, preferences and appInfo each throw IllegalStateException if
                // already initialized, so a second startup on the same app fails here; each
                // success increments initializedComponents.
                ReceiverHelper receiverHelper = measurementApp.receiverHelper;
                if (receiverHelper.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                receiverHelper.prepare();
                ((MeasurementApp) receiverHelper.app).initializedComponents.incrementAndGet();
                receiverHelper.initialized = true;
                Preferences preferences = measurementApp.preferences;
                if (preferences.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                preferences.load();
                ((MeasurementApp) preferences.app).initializedComponents.incrementAndGet();
                preferences.initialized = true;
                AppInfo appInfo2 = measurementApp.appInfo;
                if (appInfo2.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                appInfo2.collectInfo();
                ((MeasurementApp) appInfo2.app).initializedComponents.incrementAndGet();
                appInfo2.initialized = true;
                AppLogger appLogger = measurementApp.logger;
                MeasurementApp.checkReady(appLogger);
                MessageLogger messageLogger = appLogger.info;
                messageLogger.messageWithValue(97001L, "App measurement initialized, version");
                MeasurementApp.checkReady(appLogger);
                messageLogger.message("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String packageName = appInfo.packageName();
                boolean noPresetAppId = TextUtils.isEmpty(measurementApp.presetAppId);
                Config config = measurementApp.config;
                // Without a preset app id, the debug hint depends on whether the package name
                // matches config.debugApp; with a preset id neither hint is logged.
                if (noPresetAppId) {
                    if (receiverHelper.isDebugApp(packageName, config.debugApp)) {
                        MeasurementApp.checkReady(appLogger);
                        messageLogger.message("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        MeasurementApp.checkReady(appLogger);
                        messageLogger.message("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + packageName);
                    }
                }
                MeasurementApp.checkReady(appLogger);
                appLogger.debug.message("Debug-level message logging enabled");
                // A component count that differs from expectedComponents is only logged; started
                // is still set to true.
                if (measurementApp.expectedComponents != measurementApp.initializedComponents.get()) {
                    MeasurementApp.checkReady(appLogger);
                    appLogger.error.messageWithValues("Not all components initialized", measurementApp.expectedComponents, measurementApp.initializedComponents.get());
                }
                measurementApp.started = true;
                InitializationParams initParams = appSession.initParams;
                Scheduler threadGuard2 = measurementApp.scheduler;
                MeasurementApp.checkReady(threadGuard2);
                threadGuard2.checkOnWorkerThread();
                TriggerReceiverFlag.check();
                // The trigger receiver is registered only when the trigger-receiver flag is on and
                // triggerApiStatus() returns 1.
                if (config.isEnabled(null, Flags.TRIGGER_RECEIVER)) {
                    MeasurementApp.checkPresent(receiverHelper);
                    receiverHelper.checkOnWorkerThread();
                    if (receiverHelper.triggerApiStatus() == 1L) {
                        receiverHelper.checkOnWorkerThread();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        MeasurementApp helperApp = (MeasurementApp) receiverHelper.app;
                        TriggerReceiver triggerReceiver = new TriggerReceiver(helperApp);
                        ReceiverCompat.register(helperApp.context, triggerReceiver, intentFilter, 2);
                        receiverHelper.logger().debug.message("Registered app receiver");
                    }
                }
                MeasurementApp.checkPresent(preferences);
                ConsentSettings storedConsent = preferences.consentSettings();
                ManifestConsentFlag.check();
                boolean manifestStatus = config.isEnabled(null, Flags.MANIFEST_CONSENT_STATUS);
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
                long startTime = measurementApp.startTime;
                Events events = measurementApp.events;
                int storedSource = storedConsent.source;
                ConsentSettings consentSettings;
                // Manifest defaults are read as tri-state ConsentStatus values when the
                // manifest-status flag is on, and as nullable Booleans otherwise; both paths then
                // make the same three-way choice.
                if (manifestStatus) {
                    ConsentStatus adStorageStatus = config.consentStatus("google_analytics_default_allow_ad_storage", false);
                    ConsentStatus analyticsStorageStatus = config.consentStatus("google_analytics_default_allow_analytics_storage", false);
                    // Manifest ad-storage or analytics-storage defaults win with source -10 when
                    // at least one is set and preferences accept source -10.
                    if ((adStorageStatus != uninitialized || analyticsStorageStatus != uninitialized) && preferences.canApplyConsent(-10)) {
                        EnumMap enumMap = new EnumMap<>(ConsentType.class);
                        enumMap.put(ConsentType.AD_STORAGE, adStorageStatus);
                        enumMap.put(analyticsStorage, analyticsStorageStatus);
                        consentSettings = new ConsentSettings(enumMap, -10);
                    } else if (TextUtils.isEmpty(measurementApp.info().gmpAppId())
                            || storedSource != 0 && storedSource != 30 && storedSource != 10 && storedSource != 30 && storedSource != 30 && storedSource != 40) {
                        Bundle initBundle;
                        // The init bundle supplies consent with source 30 only when there is no
                        // gmp app id, initParams and its bundle exist, source 30 is accepted, and
                        // the bundle holds at least one consent value; otherwise consentSettings
                        // stays null.
                        if (!TextUtils.isEmpty(measurementApp.info().gmpAppId()) || initParams == null || (initBundle = initParams.bundle) == null || !preferences.canApplyConsent(30)
                                || !(consentSettings = ConsentSettings.fromBundle(30, initBundle)).hasAny()) {
                            consentSettings = null;
                        }
                    } else {
                        // With a gmp app id and a stored source among the values listed in the
                        // condition, an empty consent with source -10 is applied immediately and
                        // nothing new is passed on below.
                        MeasurementApp.checkActive(events);
                        events.applyConsent(new ConsentSettings(null, null, -10), startTime, false);
                        consentSettings = null;
                    }
                } else {
                    Boolean adStorageFlag = config.flag("google_analytics_default_allow_ad_storage");
                    Boolean analyticsStorageFlag = config.flag("google_analytics_default_allow_analytics_storage");
                    if ((adStorageFlag != null || analyticsStorageFlag != null) && preferences.canApplyConsent(-10)) {
                        consentSettings = new ConsentSettings(adStorageFlag, analyticsStorageFlag, -10);
                    } else if (TextUtils.isEmpty(measurementApp.info().gmpAppId())
                            || storedSource != 0 && storedSource != 30 && storedSource != 10 && storedSource != 30 && storedSource != 30 && storedSource != 40) {
                        Bundle initBundle;
                        if (!TextUtils.isEmpty(measurementApp.info().gmpAppId()) || initParams == null || (initBundle = initParams.bundle) == null || !preferences.canApplyConsent(30)
                                || !(consentSettings = ConsentSettings.fromBundle(30, initBundle)).hasAny()) {
                            consentSettings = null;
                        }
                    } else {
                        MeasurementApp.checkActive(events);
                        events.applyConsent(new ConsentSettings(null, null, -10), startTime, false);
                        consentSettings = null;
                    }
                }
                // A newly resolved setting is applied with the consent-update flag; when none was
                // resolved, the stored settings are used, so setConsent always receives a value.
                if (consentSettings != null) {
                    MeasurementApp.checkActive(events);
                    events.applyConsent(consentSettings, startTime, config.isEnabled(null, Flags.CONSENT_UPDATE_FLAG));
                } else {
                    consentSettings = storedConsent;
                }
                MeasurementApp.checkActive(events);
                events.setConsent(consentSettings);
                preferences.checkOnWorkerThread();
                // dmaSource is the source of the stored DMA consent; defaults from the manifest
                // (-10) or the init bundle (30) apply only if ConsentSettings.hasPrecedence
                // favours them over it.
                int dmaSource = DmaConsent.parse(preferences.store().getString("dma_consent_settings", null)).source;
                ManifestConsentFlag.check();
                // The labelled block lets an applied manifest ad_user_data default skip all bundle
                // and fallback DMA handling through break.
                dmaDefaults: {
                    if (config.isEnabled(null, Flags.MANIFEST_CONSENT_STATUS)) {
                        // The manifest ad personalization default is only logged here; only
                        // ad_user_data feeds the DMA consent.
                        ConsentStatus adPersonalization = config.consentStatus("google_analytics_default_allow_ad_personalization_signals", true);
                        if (adPersonalization != uninitialized) {
                            MeasurementApp.checkReady(appLogger);
                            appLogger.verbose.messageWithValue(adPersonalization, "Default ad personalization consent from Manifest");
                        }
                        ConsentStatus adUserData = config.consentStatus("google_analytics_default_allow_ad_user_data", true);
                        if (adUserData != uninitialized && ConsentSettings.hasPrecedence(-10, dmaSource)) {
                            MeasurementApp.checkActive(events);
                            EnumMap enumMap = new EnumMap<>(ConsentType.class);
                            enumMap.put(ConsentType.AD_USER_DATA, adUserData);
                            events.applyDmaConsent(new DmaConsent(enumMap, -10, null, null), config.isEnabled(null, Flags.CONSENT_UPDATE_FLAG));
                            break dmaDefaults;
                        }
                    } else {
                        Boolean adUserData = config.flag("google_analytics_default_allow_ad_user_data");
                        if (adUserData != null && ConsentSettings.hasPrecedence(-10, dmaSource)) {
                            MeasurementApp.checkActive(events);
                            events.applyDmaConsent(new DmaConsent(adUserData, -10, null, null), config.isEnabled(null, Flags.CONSENT_UPDATE_FLAG));
                            break dmaDefaults;
                        }
                    }
                    // With a gmp app id and a stored DMA source of 0 or 30, an empty DMA consent
                    // with source -10 is applied instead of reading the init bundle.
                    if (TextUtils.isEmpty(measurementApp.info().gmpAppId()) || dmaSource != 0 && dmaSource != 30) {
                        bundleConsent: {
                            if (TextUtils.isEmpty(measurementApp.info().gmpAppId()) && initParams != null) {
                                Bundle initBundle = initParams.bundle;
                                if (initBundle != null && ConsentSettings.hasPrecedence(30, dmaSource)) {
                                    DmaConsent bundleDmaConsent = DmaConsent.fromBundle(30, initBundle);
                                    Iterator iterator = bundleDmaConsent.statuses.values().iterator();
                                    // The loop scans the bundle's statuses and breaks out without
                                    // applying when every status is UNINITIALIZED or there are
                                    // none; the first other status falls through to
                                    // applyDmaConsent.
                                    do {
                                        if (!iterator.hasNext()) {
                                            break bundleConsent;
                                        }
                                    } while ((ConsentStatus) iterator.next() == uninitialized);
                                    MeasurementApp.checkActive(events);
                                    events.applyDmaConsent(bundleDmaConsent, config.isEnabled(null, Flags.CONSENT_UPDATE_FLAG));
                                }
                            }
                        }
                        if (TextUtils.isEmpty(measurementApp.info().gmpAppId()) && initParams != null) {
                            Bundle initBundle = initParams.bundle;
                            // allow_personalized_ads is set as a user property from the bundle
                            // only when no personalized-ads preference is stored and the bundle
                            // yields a value.
                            if (initBundle != null && preferences.personalizedAdsPref.get() == null) {
                                Boolean personalizedAds = DmaConsent.personalizedAds(initBundle);
                                if (personalizedAds != null) {
                                    MeasurementApp.checkActive(events);
                                    events.setUserProperty(initParams.origin, "allow_personalized_ads", personalizedAds.toString(), false);
                                }
                            }
                        }
                    } else {
                        MeasurementApp.checkActive(events);
                        events.applyDmaConsent(new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null), config.isEnabled(null, Flags.CONSENT_UPDATE_FLAG));
                    }
                }
                Boolean tcfEnabled = config.flag("google_analytics_tcf_data_enabled");
                // A missing TCF flag counts as enabled; the preference listener is created once
                // per Events instance and reused, then registered on the default preferences
                // before updateTcf() reads the current values.
                if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
                    MeasurementApp.checkReady(appLogger);
                    appLogger.debug.message("TCF client enabled.");
                    MeasurementApp.checkActive(events);
                    events.checkOnWorkerThread();
                    events.logger().debug.message("Register tcfPrefChangeListener.");
                    if (events.tcfListener == null) {
                        MeasurementApp eventsApp = (MeasurementApp) events.app;
                        events.tcfChangeTask = new TcfChangeTask(events, eventsApp, 1);
                        TcfPrefListener tcfPrefListener = new TcfPrefListener();
                        tcfPrefListener.events = events;
                        events.tcfListener = tcfPrefListener;
                    }
                    events.preferences().defaultPrefs().registerOnSharedPreferenceChangeListener(events.tcfListener);
                    MeasurementApp.checkActive(events);
                    events.updateTcf();
                }
                LongPreference firstOpen = preferences.firstOpen;
                // First open is persisted only when none is stored (value 0), so later startups
                // keep the original time.
                if (firstOpen.get() == 0L) {
                    MeasurementApp.checkReady(appLogger);
                    appLogger.verbose.messageWithValue(Long.valueOf(startTime), "Persisting first open");
                    firstOpen.set(startTime);
                }
                MeasurementApp.checkActive(events);
                ConsentPolicy referrerPolicy = events.referrerPolicy;
                // The stored referrer is cleared only when the referrer policy has its service and
                // reports it should be cleared.
                if (referrerPolicy.hasService() && referrerPolicy.shouldClear()) {
                    Preferences policyPreferences = referrerPolicy.app.preferences;
                    MeasurementApp.checkPresent(policyPreferences);
                    policyPreferences.referrerPref.set(null);
                }
                // When uploading is impossible and measurement is enabled, each missing permission
                // and component is logged before the final error; a disabled app logs nothing
                // here.
                if (!measurementApp.canUpload()) {
                    if (measurementApp.isEnabled()) {
                        MeasurementApp.checkPresent(receiverHelper);
                        if (!receiverHelper.hasPermission("android.permission.INTERNET")) {
                            MeasurementApp.checkReady(appLogger);
                            appLogger.error.message("App is missing INTERNET permission");
                        }
                        if (!receiverHelper.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementApp.checkReady(appLogger);
                            appLogger.error.message("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context appContext = measurementApp.context;
                        // Receiver and service registration is not checked for instant apps or
                        // when config uses a local service.
                        if (!DeviceChecks.forContext(appContext).isInstantApp() && !config.usesLocalService()) {
                            if (!ReceiverHelper.isReceiverEnabled(appContext)) {
                                MeasurementApp.checkReady(appLogger);
                                appLogger.error.message("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!ReceiverHelper.isServiceEnabled(appContext)) {
                                MeasurementApp.checkReady(appLogger);
                                appLogger.error.message("AppMeasurementService not registered/enabled");
                            }
                        }
                        MeasurementApp.checkReady(appLogger);
                        appLogger.error.message("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean noGmpAppId = TextUtils.isEmpty(measurementApp.info().gmpAppId());
                    StringPreference instanceIdPref = preferences.instanceIdPref;
                    appIds: {
                        // With neither a gmp app id nor an admob app id, the stored-id comparison
                        // and rewrite are skipped.
                        if (noGmpAppId) {
                            AppInfo info = measurementApp.info();
                            info.checkInitialized();
                            if (TextUtils.isEmpty(info.admobAppId)) {
                                break appIds;
                            }
                        }
                        measurementApp.checkAppId();
                        String gmpAppId = measurementApp.info().gmpAppId();
                        preferences.checkOnWorkerThread();
                        String storedGmpAppId = preferences.store().getString("gmp_app_id", null);
                        AppInfo info = measurementApp.info();
                        info.checkInitialized();
                        String admobAppId = info.admobAppId;
                        preferences.checkOnWorkerThread();
                        // A changed app id wipes the preference store while keeping
                        // measurement_enabled, clears the local store, reconnects the connector,
                        // and resets first open to this start time and the instance id to null.
                        if (ReceiverHelper.appIdChanged(gmpAppId, storedGmpAppId, admobAppId, preferences.store().getString("admob_app_id", null))) {
                            MeasurementApp.checkReady(appLogger);
                            appLogger.info.message("Rechecking which service to use due to a GMP App Id change");
                            preferences.checkOnWorkerThread();
                            preferences.checkOnWorkerThread();
                            Boolean measurementEnabled;
                            // contains() distinguishes an unset value from a stored true, so an
                            // unset value stays unset after the clear instead of becoming true.
                            if (preferences.store().contains("measurement_enabled")) {
                                measurementEnabled = preferences.store().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            SharedPreferences.Editor edit2 = preferences.store().edit();
                            edit2.clear();
                            edit2.apply();
                            if (measurementEnabled != null) {
                                preferences.checkOnWorkerThread();
                                SharedPreferences.Editor edit3 = preferences.store().edit();
                                edit3.putBoolean("measurement_enabled", measurementEnabled);
                                edit3.apply();
                            }
                            measurementApp.localStore().clear();
                            measurementApp.connector.close();
                            measurementApp.connector.reconnect();
                            firstOpen.set(startTime);
                            instanceIdPref.set(null);
                        }
                        // The current ids are written back on every startup so the next startup
                        // compares against them.
                        String newGmpAppId = measurementApp.info().gmpAppId();
                        preferences.checkOnWorkerThread();
                        SharedPreferences.Editor edit4 = preferences.store().edit();
                        edit4.putString("gmp_app_id", newGmpAppId);
                        edit4.apply();
                        AppInfo newInfo = measurementApp.info();
                        newInfo.checkInitialized();
                        String newAdmobAppId = newInfo.admobAppId;
                        preferences.checkOnWorkerThread();
                        SharedPreferences.Editor edit5 = preferences.store().edit();
                        edit5.putString("admob_app_id", newAdmobAppId);
                        edit5.apply();
                    }
                    // Without analytics storage consent in the stored settings, the instance id is
                    // dropped before being handed to events.
                    if (!preferences.consentSettings().isGranted(analyticsStorage)) {
                        instanceIdPref.set(null);
                    }
                    MeasurementApp.checkActive(events);
                    events.setInstanceId(instanceIdPref.get());
                    MeasurementApp.checkPresent(receiverHelper);
                    boolean hasRemoteConfig = false;
                    // The remote config class is probed through the app class loader;
                    // ClassNotFoundException leaves hasRemoteConfig false and is otherwise
                    // ignored.
                    try {
                        ((MeasurementApp) receiverHelper.app).context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        hasRemoteConfig = true;
                    } catch (ClassNotFoundException e6) {
                    }
                    // When that class is absent, stored feature rollouts are discarded with a
                    // warning.
                    if (!hasRemoteConfig) {
                        StringPreference rolloutsPref = preferences.rolloutsPref;
                        if (!TextUtils.isEmpty(rolloutsPref.get())) {
                            MeasurementApp.checkReady(appLogger);
                            appLogger.warn.message("Remote config removed with active feature rollouts");
                            rolloutsPref.set(null);
                        }
                    }
                    collection: {
                        // Collection setup, like the app-id block above, needs a gmp app id or an
                        // admob app id.
                        if (TextUtils.isEmpty(measurementApp.info().gmpAppId())) {
                            AppInfo info = measurementApp.info();
                            info.checkInitialized();
                            if (TextUtils.isEmpty(info.admobAppId)) {
                                break collection;
                            }
                        }
                        boolean enabled = measurementApp.isEnabled();
                        SharedPreferences sharedPrefs = preferences.sharedPrefs;
                        // deferred_analytics_collection is written only when absent (or when
                        // sharedPrefs is null) and the deactivated flag is not true; its value is
                        // the negation of isEnabled(), so an enabled app stores false.
                        if (sharedPrefs == null ? true : !sharedPrefs.contains("deferred_analytics_collection")) {
                            Boolean deactivated = config.flag("firebase_analytics_collection_deactivated");
                            if (!(deactivated != null && deactivated.booleanValue())) {
                                preferences.setDeferredCollection(!enabled);
                            }
                        }
                        if (enabled) {
                            MeasurementApp.checkActive(events);
                            events.onEnabled();
                        }
                        IdentityStore identityStore = measurementApp.identityStore;
                        MeasurementApp.checkActive(identityStore);
                        identityStore.owner.checkOnWorkerThread();
                        // The service connector is asked for a value, then a ServiceTask carrying
                        // the current session info and the default parameter bundle is queued on
                        // it.
                        measurementApp.serviceConnector().requestValue(new AtomicReference<>());
                        Connector serviceConnector = measurementApp.serviceConnector();
                        Bundle defaults = preferences.defaultParams.toBundle();
                        serviceConnector.checkOnWorkerThread();
                        serviceConnector.checkInitialized();
                        SessionInfo sessionInfo = serviceConnector.sessionInfo(false);
                        serviceConnector.enqueue(new ServiceTask(serviceConnector, sessionInfo, defaults, 14));
                    }
                }
                TriggerReceiverFlag.check();
                // A second trigger check starts a DelayedTask on a new thread for events, so
                // trigger work does not block this startup.
                if (config.isEnabled(null, Flags.TRIGGER_RECEIVER)) {
                    MeasurementApp.checkPresent(receiverHelper);
                    receiverHelper.checkOnWorkerThread();
                    if (receiverHelper.triggerApiStatus() == 1L) {
                        MeasurementApp.checkActive(events);
                        DelayedTask delayedTask = new DelayedTask(0);
                        delayedTask.target = events;
                        new Thread(delayedTask).start();
                    }
                }
                // startedPref is set last, only after every earlier step has completed without
                // throwing.
                preferences.startedPref.set(true);
                return;
            }
            // Delivers a PendingJob in second to the Uploader of the Uploads in first, choosing
            // the handler by whether the job's value source yields a value.
            case 15: {
                Uploads uploads = (Uploads) this.first;
                uploads.uploader.checkStarted();
                PendingJob pendingJob = (PendingJob) this.second;
                Object value = pendingJob.valueSource.zza();
                Uploader uploader = uploads.uploader;
                // Both paths require a non-empty app id (checkNotEmpty throws otherwise) and do
                // nothing when findSession returns null; a null value goes to onMissingValue and
                // any other value to onValue.
                if (value == null) {
                    String appId = pendingJob.appId;
                    Preconditions.checkNotEmpty(appId);
                    SessionInfo session = uploader.findSession(appId);
                    if (session != null) {
                        uploader.onMissingValue(pendingJob, session);
                    }
                    return;
                }
                String appId = pendingJob.appId;
                Preconditions.checkNotEmpty(appId);
                SessionInfo session = uploader.findSession(appId);
                if (session != null) {
                    uploader.onValue(pendingJob, session);
                }
                return;
            }
            // Queues trigger URIs in first for the Events in second; on API levels below R nothing
            // happens.
            case 16: {
                Events events = (Events) this.second;
                events.checkOnWorkerThread();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    SparseArray timestamps = events.preferences().triggerTimestamps();
                    for (TriggerUri triggerUri : (List<TriggerUri>) this.first) {
                        // A trigger is queued only if its source has no stored timestamp or a
                        // stored timestamp older than its own; with 100 stored for source 3, a
                        // trigger at 150 is queued and one at 90 is skipped.
                        if (!timestamps.contains(triggerUri.source) || ((Long) timestamps.get(triggerUri.source)).longValue() < triggerUri.timestamp) {
                            events.pendingTriggers().add(triggerUri);
                        }
                    }
                    events.processTriggers();
                    return;
                }
                return;
            }
            // Installs the EventInterceptor in second on the Events of the service in first, after
            // the worker-thread and initialization checks.
            case 17: {
                Events events = ((AppMeasurementDynamiteService) this.first).q.events;
                MeasurementApp.checkActive(events);
                events.checkOnWorkerThread();
                events.checkInitialized();
                EventInterceptor eventInterceptor = (EventInterceptor) this.second;
                // Replacing an existing interceptor with a different non-null one fails the state
                // check; null always clears it and setting the same one again is a no-op.
                if (!(eventInterceptor == null || eventInterceptor == events.interceptor)) {
                    Preconditions.checkState("EventInterceptor already set.", events.interceptor == null);
                }
                events.interceptor = eventInterceptor;
                return;
            }
            // Updates the tracked id in AppInfo to the string in first and refreshes the info only
            // when it changed from a previous non-null value.
            case 18: {
                MeasurementApp measurementApp = (MeasurementApp) ((Events) this.second).app;
                AppInfo appInfo = measurementApp.info();
                String previous = appInfo.trackedId;
                String updated = (String) this.first;
                // changed is true only for a non-null previous value unequal to the new one: "a"
                // to "b" refreshes, null to "b" and "a" to "a" do not.
                boolean changed = !(previous == null || previous.equals(updated));
                appInfo.trackedId = updated;
                if (changed) {
                    measurementApp.info().refresh();
                    return;
                }
                return;
            }
            // Answers a session-id request from the BundleReceiver in second using the Events in
            // first.
            case 19: {
                Events events = (Events) this.first;
                MeasurementComponent helper = events.helper();
                Long sessionId;
                // The id is withheld when analytics storage is not granted, when the session has
                // expired at the current time, or when the stored id is 0.
                if (!helper.preferences().consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    helper.logger().notice.message("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    Preferences preferences = helper.preferences();
                    if (preferences.isSessionExpired(System.currentTimeMillis()) || helper.preferences().sessionIdPref.get() == 0) {
                        sessionId = null;
                    } else {
                        sessionId = Long.valueOf(helper.preferences().sessionIdPref.get());
                    }
                }
                MeasurementApp measurementApp = (MeasurementApp) events.app;
                BundleReceiver receiver = (BundleReceiver) this.second;
                // A present id is sent through the receiver helper; otherwise the receiver gets
                // null, and a RemoteException from that call is logged rather than thrown.
                if (sessionId != null) {
                    ReceiverHelper receiverHelper = measurementApp.receiverHelper;
                    MeasurementApp.checkPresent(receiverHelper);
                    receiverHelper.sendLong(receiver, sessionId);
                    return;
                }
                try {
                    receiver.receive(null);
                    return;
                } catch (RemoteException e7) {
                    AppLogger appLogger = measurementApp.logger;
                    MeasurementApp.checkReady(appLogger);
                    appLogger.error.messageWithValue(e7, "getSessionId failed with exception");
                    return;
                }
            }
            // Stores the DMA consent in second for the Events in first, if its source takes
            // precedence over the stored one, then forwards it to the service.
            case 20: {
                Events events = (Events) this.first;
                Preferences preferences = events.preferences();
                preferences.checkOnWorkerThread();
                preferences.checkOnWorkerThread();
                DmaConsent storedDmaConsent = DmaConsent.parse(preferences.store().getString("dma_consent_settings", null));
                DmaConsent dmaConsent = (DmaConsent) this.second;
                // hasPrecedence compares the proposed source with the stored source; a losing
                // proposal is only logged and nothing is stored or sent.
                if (ConsentSettings.hasPrecedence(dmaConsent.source, storedDmaConsent.source)) {
                    SharedPreferences.Editor edit6 = preferences.store().edit();
                    edit6.putString("dma_consent_settings", dmaConsent.serialized);
                    edit6.apply();
                    events.logger().verbose.messageWithValue(dmaConsent, "Setting DMA consent(FE)");
                    MeasurementApp measurementApp = (MeasurementApp) events.app;
                    Connector connector = measurementApp.serviceConnector();
                    connector.checkOnWorkerThread();
                    connector.checkInitialized();
                    // A local connection, or a remote service reporting version 241200 or above,
                    // gets a queued ConsentTask; older remote services are sent the consent
                    // directly with sendConsent(false).
                    if (!connector.usesRemoteService() || connector.utils().serviceVersion() >= 241200) {
                        Connector connector2 = measurementApp.serviceConnector();
                        connector2.checkOnWorkerThread();
                        connector2.checkInitialized();
                        ConsentTask consentTask = new ConsentTask(0);
                        consentTask.target = connector2;
                        connector2.enqueue(consentTask);
                        return;
                    }
                    measurementApp.serviceConnector().sendConsent(false);
                    return;
                }
                AppLogger appLogger = events.logger();
                Integer num = dmaConsent.source;
                appLogger.info.messageWithValue(num, "Lower precedence consent source ignored, proposed source");
                return;
            }
            // Sets measurement enabled on the Events in first from the Boolean in second, passing
            // true as the second argument.
            case 21: {
                ((Events) this.first).setMeasurementEnabled((Boolean) this.second, true);
                return;
            }
            // Sends the current screen in second to the connector's service; without a bound
            // service only an error is logged.
            case 22: {
                Connector connector = (Connector) this.first;
                ScreenService screenService = connector.service;
                if (screenService == null) {
                    connector.logger().error.message("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screenInfo = (ScreenInfo) this.second;
                    // A null ScreenInfo clears the screen by sending id 0 with null name and
                    // class; the package name is always included, and onServiceCall() runs only
                    // after a successful call.
                    if (screenInfo == null) {
                        screenService.setCurrentScreen(0L, null, null, ((MeasurementApp) connector.app).context.getPackageName());
                    } else {
                        screenService.setCurrentScreen(screenInfo.id, screenInfo.name, screenInfo.className, ((MeasurementApp) connector.app).context.getPackageName());
                    }
                    connector.onServiceCall();
                    return;
                } catch (RemoteException e8) {
                    connector.logger().error.messageWithValue(e8, "Failed to send current screen to the service");
                    return;
                }
            }
            // Handles a service disconnect: when a service was bound, the reference is dropped and
            // the connector reconnects; with no service bound nothing happens.
            case 23: {
                Connector connector = ((ServiceHolder) this.first).connector;
                connector.checkOnWorkerThread();
                if (connector.service != null) {
                    connector.service = null;
                    connector.logger().verbose.messageWithValue((ComponentName) this.second, "Disconnected from device MeasurementService");
                    connector.checkOnWorkerThread();
                    connector.reconnect();
                    return;
                }
                return;
            }
            // Adds the Runnable in first to the Uploader's pending list on its worker thread,
            // creating the list on first use, then asks the uploader to process it.
            case 24: {
                Uploader uploader = (Uploader) this.second;
                uploader.checkStarted();
                uploader.scheduler().checkOnWorkerThread();
                if (uploader.pendingTasks == null) {
                    uploader.pendingTasks = new ArrayList<>();
                }
                uploader.pendingTasks.add((Runnable) this.first);
                uploader.processPending();
                return;
            }
            // Hands the PendingWork in second to ResultHolder.deliver along with the holder in
            // first.
            case 25: {
                ResultHolder.deliver((ResultHolder) this.first, (PendingWork) this.second);
                return;
            }
            // Runs on the UI thread from the kind-27 task in first, whose own first is the
            // LoginButton; second holds the fetched settings.
            case 26: {
                LoginButton loginButton = (LoginButton) ((DispatchTask) this.first).first;
                int buttonConstant = LoginButton.K;
                FetchedAppSettings sessionResult = (FetchedAppSettings) this.second;
                // The button text is changed only when settings were fetched, are enabled, and the
                // button is visible (visibility 0).
                if (sessionResult != null && sessionResult.enabled && loginButton.getVisibility() == 0) {
                    loginButton.b(sessionResult.text);
                    return;
                }
                return;
            }
            // Fetches the settings for the id in second off the UI thread, then posts a kind-26
            // task with this task and the result to the button's activity UI thread, so view
            // changes happen there.
            case 27: {
                FetchedAppSettings sessionResult = FetchedAppSettingsManager.fetchSettings((String) this.second, false);
                int buttonConstant = LoginButton.K;
                ((LoginButton) this.first).getActivity().runOnUiThread(new DispatchTask(this, sessionResult, 26, false));
                return;
            }
            // Runs a continuation on the completed Task in second and completes the listener's
            // result task in first with its outcome.
            case 28: {
                // A canceled source task cancels the result without calling the continuation.
                if (((Task) this.second).canceled) {
                    ((ContinuationCompletionListener) this.first).result.setCanceled();
                    return;
                }
                Object value;
                try {
                    // A TaskExecutionException is unwrapped when its cause is an Exception, so
                    // callers see the original failure; other exceptions are set as they are, and
                    // a returned value, null included, becomes the result.
                    value = ((ContinuationCompletionListener) this.first).continuation.then((Task) this.second);
                } catch (TaskExecutionException e9) {
                    if (e9.getCause() instanceof Exception) {
                        ((ContinuationCompletionListener) this.first).result.setException((Exception) e9.getCause());
                    } else {
                        ((ContinuationCompletionListener) this.first).result.setException(e9);
                    }
                    return;
                } catch (Exception e10) {
                    ((ContinuationCompletionListener) this.first).result.setException(e10);
                    return;
                }
                ((ContinuationCompletionListener) this.first).result.setResult(value);
                return;
            }
            // Continuation that returns another Task: its outcome is forwarded to the listener's
            // result through listeners attached to that task.
            default: {
                ContinuationCompletionListener taskImpl = (ContinuationCompletionListener) this.first;
                Task next;
                try {
                    next = (Task) taskImpl.continuation.then((Task) this.second);
                } catch (TaskExecutionException e11) {
                    if (e11.getCause() instanceof Exception) {
                        taskImpl.result.setException((Exception) e11.getCause());
                    } else {
                        taskImpl.result.setException(e11);
                    }
                    return;
                } catch (Exception exc2) {
                    taskImpl.result.setException(exc2);
                    return;
                }
                // A null Task from the continuation is reported as a NullPointerException through
                // onFailure instead of leaving the result incomplete.
                if (next == null) {
                    taskImpl.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    // The listener is attached to the returned task as completion, success and
                    // failure listener on the default executor; flushListeners() after each
                    // addition delivers at once if that task has already finished.
                    TaskExecutor executor = TaskExecutors.DEFAULT_EXECUTOR;
                    next.addOnCompleteListener(executor, taskImpl);
                    ListenerEntry successEntry = new ListenerEntry(executor, (SuccessListener) taskImpl);
                    ListenerQueue listeners = next.listeners;
                    listeners.add(successEntry);
                    next.flushListeners();
                    listeners.add(new ListenerEntry(executor, (FailureListener) taskImpl));
                    next.flushListeners();
                }
                return;
            }
        }
    }

    /**
     * Gives kind 0 a helper-built description including its interceptor and kind 9 a worker
     * description; all other kinds use Object's default.
     */
    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 0: {
                ToStringHelper toStringHelper = new ToStringHelper(DispatchTask.class.getSimpleName());
                ValueHolder valueHolder = new ValueHolder(26, false);
                ((ValueHolder) toStringHelper.tail).next = valueHolder;
                toStringHelper.tail = valueHolder;
                valueHolder.value = (EventInterceptor) this.first;
                return toStringHelper.toString();
            }
            // While drainQueue() runs a task, second holds it and is shown; otherwise the
            // executor's workerState is described by name.
            case 9: {
                Runnable runnable = (Runnable) this.second;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                return "SequentialExecutorWorker{state=" + StateNames.describe(((SequentialExecutor) this.first).workerState) + "}";
            }
            default:
                return super.toString();
        }
    }

    /**
     * Builds a kind-9 worker for the executor; second stays null until drainQueue() takes a task.
     */
    public DispatchTask(SequentialExecutor executor) {
        kind = 9;
        this.first = executor;
    }

    /**
     * Builds a kind-13 referrer query; the ServiceConnection argument is not stored.
     */
    public DispatchTask(InstallReferrer installReferrer, InstallReferrerService referrerService, ServiceConnection serviceConnection) {
        kind = 13;
        this.second = referrerService;
        this.first = installReferrer;
    }

    /**
     * Note the order: the target is stored in second and the argument in first, the reverse of the
     * four-argument constructor.
     */
    public DispatchTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.second = target;
        this.first = argument;
    }

    /**
     * Stores first and second in the given order; the boolean is not stored.
     */
    public DispatchTask(Object first, Object second, int kind, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Runs queued tasks of the sequential executor; the running task is kept in second for toString().
    public void drainQueue() {
        // started records whether this worker has already claimed the executor, so the running
        // check and run counter happen once per call, and interrupted collects interrupt flags
        // cleared between tasks.
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                // Claiming, polling and marking idle all happen under the queue lock, so a
                // producer that sees the state under the same lock knows whether a worker is
                // active.
                synchronized (((SequentialExecutor) this.first).queue) {
                    if (!started) {
                        SequentialExecutor sequentialExecutor = (SequentialExecutor) this.first;
                        // State 4 marks a worker as running; a second worker finding it returns
                        // without touching the queue, leaving the tasks to the active worker.
                        if (sequentialExecutor.workerState == 4) {
                            return;
                        }
                        sequentialExecutor.workerRunCount++;
                        sequentialExecutor.workerState = 4;
                        started = true;
                    }
                    // An empty queue sets the state to 1 and ends the loop under the lock, so a
                    // task queued afterwards sees the idle state.
                    this.second = ((SequentialExecutor) this.first).queue.poll();
                    if (this.second == null) {
                        ((SequentialExecutor) this.first).workerState = 1;
                        return;
                    }
                }
                // The interrupt flag is cleared before each task so one task's interrupt does not
                // leak into the next; the flags are collected and restored when the worker stops.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.second).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from a task is logged at SEVERE level and the loop
                    // continues; errors escape to run() kind 9.
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.second, e);
                } finally {
                    // second is cleared after each task so toString() stops reporting it once it
                    // has finished.
                    this.second = null;
                }
            }
        } finally {
            // Restores any interrupt seen during the drain on the worker thread before returning,
            // including when an error escapes.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

}
