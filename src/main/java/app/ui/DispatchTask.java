/*
 * One Runnable type carries many unrelated deferred actions. The kind picks a branch in run, and
 * target holds the object that branch acts on, cast to the type it expects. The two-argument
 * constructor sets both fields. Three typed constructors set the kind for a specific target type,
 * and the one-argument constructor leaves target null to be assigned before the task runs. Most
 * branches do one call and return. Branch 8 blocks until interrupted, and branch 10 reposts itself
 * each animation frame until a stop condition holds.
 */
package app.ui;

import analytics.AnalyticsApp;
import analytics.AudienceStore;
import analytics.BackgroundEvent;
import analytics.ClockHolder;
import analytics.ConfigBridge;
import analytics.ConfigProvider;
import analytics.ConfigValue;
import analytics.ConfigValues;
import analytics.EligibilityChecker;
import analytics.EventProcessor;
import analytics.LocalStore;
import analytics.Logger;
import analytics.LongSetting;
import analytics.MeasurementService;
import analytics.SessionComponent;
import analytics.StateStore;
import analytics.TaskRunnable;
import analytics.TaskScheduler;
import analytics.TriggerHandler;
import analytics.UploadController;
import analytics.Uploader;

import apiclient.ApiClient;

import fragments.AnimationEndState;
import fragments.FragmentManagerState;
import fragments.FragmentTransition;

import gmsapi.ApiConnection;
import gmsapi.ConnectionRequest;
import gmsapi.NotificationHelper;

import holders.ValueHolder;

import manager.RequestManager;

import mapscallbacks.ListenerStub;

import pairs.ObjectPair;

import parcels.ParcelWriter;

import rxjava.CachedWorkerPool;
import rxjava.ThreadWorker;

import views.ViewCompat;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.activity.BackPressActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;

import fbcore.FacebookSdk;

import appbar.ActionBarDelegate;

import fbinternal.AppLifecycle;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * Runnable whose action is chosen by {@link #kind}.
 */
public final class DispatchTask implements Runnable {

    /**
     * Values 0 to 28 select a named branch in run; any other value runs the analytics trigger
     * branch.
     */
    public final int kind;

    /**
     * Not final, so a task built with only a kind can receive its target afterwards; it must be
     * set before run or the cast fails.
     */
    public Object target;

    public DispatchTask(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Each branch casts target without a check, so a kind paired with the wrong target type
        // throws ClassCastException when the task runs.
        switch (kind) {
            case 0:
                ((ProgressAnimator) target).animator.start();
                return;
            case 1:
                final ViewPager pager = (ViewPager) target;
                // The scroll state is set to 0 (idle) before populate, so the pager rebuilds its
                // pages as if no scroll were in progress.
                androidx.viewpager.widget.ViewPagerAccess.setScrollState(pager, 0);
                androidx.viewpager.widget.ViewPagerAccess.populate(pager);
                return;
            case 2:
                final IOException timeout = new IOException("TIMEOUT");
                // tryFail reports whether this timeout actually failed the call; only then is the
                // warning logged, so a call that has already completed stays silent.
                if (((rpc.PendingRpc) target).tryFail(timeout)) {
                    Log.w("Rpc", "No response");
                }
                return;
            case 3:
                final CachedWorkerPool entryQueue = (CachedWorkerPool) target;
                final ConcurrentLinkedQueue concurrentLinkedQueue = entryQueue.pending;
                if (!concurrentLinkedQueue.isEmpty()) {
                    final long nanoTime = System.nanoTime();
                    // The scan assumes entries are queued in deadline order and stops at the first
                    // unexpired one. Example at now = 10 with deadlines 5, 8 and 12: the first two
                    // are dispatched and the loop breaks at 12.
                    for (final ThreadWorker entry : (ConcurrentLinkedQueue<ThreadWorker>) concurrentLinkedQueue) {
                        if (entry.deadlineNanos <= nanoTime) {
                            // remove returns true for only one caller, so an entry taken by
                            // another thread in the meantime is not dispatched twice.
                            if (concurrentLinkedQueue.remove(entry)) {
                                entryQueue.sink.dispatch(entry);
                            }
                            continue;
                        }
                        break;
                    }
                }
                return;
            case 4:
                final NotificationHelper notificationHelper = (NotificationHelper) target;
                final Context helperContext = notificationHelper.context;
                // getAndSet(true) lets only the first run that finds the flag false cancel the
                // notification; the flag stays true afterwards, so later runs skip it.
                if (!playservices.ErrorNotifications.cancelled.getAndSet(true)) {
                    try {
                        final NotificationManager notificationManager = (NotificationManager) helperContext.getSystemService("notification");
                        // getSystemService may return null, in which case there is nothing to
                        // cancel.
                        if (notificationManager != null) {
                            notificationManager.cancel(10436);
                        }
                    } catch (final SecurityException ex) {
                        // A SecurityException from cancel is logged at debug level and not
                        // rethrown.
                        Log.d("GooglePlayServicesUtil",
                                "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", ex);
                    }
                }
                return;
            case 5:
                ((ApiConnection) target).handleConnection();
                return;
            case 6:
                final ApiClient apiClient = ((ApiConnection) ((holders.ClientHolder) target).owner).apiClient;
                // The disconnect reason is built from the client's runtime class name.
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 7:
                ((ConnectionRequest) target).listener.report(new playservices.ConnectionStatus(4));
                return;
            case 8:
                final refs.ReferenceCleaner cleaner = (refs.ReferenceCleaner) target;
                // Until interrupted, this loop blocks on the reference queue and cleans each
                // reference as it is enqueued, so it needs a thread of its own.
                while (true) {
                    try {
                        // remove() blocks until the garbage collector enqueues a reference, and
                        // each one is handed to the cleaner in arrival order.
                        final weakrefs.TrackedReference reference = (weakrefs.TrackedReference) ((ReferenceQueue) cleaner.queue).remove();
                        cleaner.clean(reference);
                    } catch (final InterruptedException ex) {
                        // The interrupt flag is restored and the cleaner stops, as asked.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 9:
                final TextInputLayout inputLayout = (TextInputLayout) target;
                final View endIconView = inputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
                // Clicking the end icon triggers its action, and jumpDrawablesToCurrentState then
                // skips the pressed-state animation so the icon shows its final state at once.
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            case 10:
                final autoscroll.ListScrollHelper scrollHelper = (autoscroll.ListScrollHelper) target;
                // When not animating, the task returns without reposting, which ends the frame
                // loop.
                if (scrollHelper.animating) {
                    final boolean needsReset = scrollHelper.needsReset;
                    final autoscroll.Scroller scroller = scrollHelper.scroller;
                    // A reset restarts the timing: stopTime -1 marks that no stop has been
                    // requested, and deltaTime starts at startTime so the first delta is measured
                    // from the start.
                    if (needsReset) {
                        scrollHelper.needsReset = false;
                        final long startTime = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1L;
                        scroller.deltaTime = startTime;
                        scroller.stopValue = 0.5f;
                    }
                    // Stops once a requested stop has run past its ramp-down duration, or as soon
                    // as the helper reports it should not animate; clearing animating lets a later
                    // start post a new loop.
                    if ((scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration) || !scrollHelper.shouldAnimate()) {
                        scrollHelper.animating = false;
                        return;
                    }
                    final boolean needsCancel = scrollHelper.needsCancel;
                    final View scrollTarget = scrollHelper.target;
                    // Sends one synthetic ACTION_CANCEL (action 3) to the target so it drops the
                    // touch gesture in progress before the list scrolls under it; needsCancel is
                    // cleared first so this happens only once.
                    if (needsCancel) {
                        scrollHelper.needsCancel = false;
                        final long uptimeMillis = SystemClock.uptimeMillis();
                        final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        scrollTarget.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    // A deltaTime of 0 means the scroller was never started, so no elapsed time
                    // can be measured.
                    if (scroller.deltaTime == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    final float value = scroller.getValueAt(currentAnimationTimeMillis);
                    final long elapsed = currentAnimationTimeMillis - scroller.deltaTime;
                    scroller.deltaTime = currentAnimationTimeMillis;
                    // The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5.
                    // Example: v = 0.5, 16 ms elapsed, deltaY 2 gives 16 × 1 × 2 = 32 pixels; the
                    // cast truncates toward zero.
                    final int scrollDelta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.deltaY);
                    scrollHelper.list.scrollListBy(scrollDelta);
                    final WeakHashMap animatorMap = ViewCompat.animatorMap;
                    // Reposting on the next animation frame keeps the scroll running until one of
                    // the stop conditions above ends it.
                    scrollTarget.postOnAnimation(this);
                    return;
                }
                return;
            case 11:
                ((lists.ListScroller) target).scrollTo(0);
                return;
            case 12:
                final ValueHolder mapRequest = (ValueHolder) target;
                final maps.MapController controller = (maps.MapController) mapRequest.value;
                // With no controller attached, nothing is registered.
                if (controller != null) {
                    final binder.BinderProxy proxy = (mapsapi.MapDelegate) controller.delegate;
                    // Three binder transactions (codes 84, 31 and 33) each register a listener
                    // stub. If one throws, the later ones are not attempted, and the
                    // RemoteException is rethrown wrapped with code 11. run declares no checked
                    // exceptions, so the wrapper is unchecked.
                    controller.onAttach(mapRequest);
                    try {
                        final ListenerStub listenerStub = new ListenerStub(mapRequest);
                        final Parcel firstData = proxy.obtainData();
                        ParcelWriter.writeBinder(firstData, listenerStub);
                        proxy.transact(84, firstData);
                        // onRegister runs only after the first transaction has succeeded.
                        controller.onRegister(mapRequest);
                        try {
                            final mapscallbacks.IndexedListenerStub firstStub = new mapscallbacks.IndexedListenerStub(mapRequest, 0);
                            final Parcel secondData = proxy.obtainData();
                            ParcelWriter.writeBinder(secondData, firstStub);
                            proxy.transact(31, secondData);
                            try {
                                final mapscallbacks.IndexedListenerStub secondStub = new mapscallbacks.IndexedListenerStub(mapRequest, 1);
                                final Parcel thirdData = proxy.obtainData();
                                ParcelWriter.writeBinder(thirdData, secondStub);
                                proxy.transact(33, thirdData);
                                return;
                            }
                            catch (final RemoteException cause3) {
                                throw new errors.WrappedException(cause3, 11);
                            }
                        }
                        catch (final RemoteException cause2) {
                            throw new errors.WrappedException(cause2, 11);
                        }
                    }
                    catch (final RemoteException cause) {
                        throw new errors.WrappedException(cause, 11);
                    }
                }
                return;
            case 13:
                try {
                    BackPressActivity.pressBack((BackPressActivity) target);
                }
                catch (final IllegalStateException ex) {
                    // Only the state-loss IllegalStateException with this exact message is
                    // swallowed, so a back press that arrives after the state is saved is dropped;
                    // any other message is rethrown.
                    if (!TextUtils.equals(ex.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw ex;
                    }
                }
                catch (final NullPointerException ex2) {
                    // The same narrow tolerance applies to this one NullPointerException message;
                    // any other NullPointerException propagates.
                    if (!TextUtils.equals(ex2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw ex2;
                    }
                }
                return;
            case 14:
                final AnimationEndState transition = (AnimationEndState) target;
                // The container's view transition is ended before the effect is reported complete,
                // so the view is released once the animation info is marked done.
                transition.container.endViewTransition(transition.view);
                transition.animationInfo.completeSpecialEffect();
                return;
            case 15:
                // 4 is View.INVISIBLE, applied to every view in the list.
                FragmentTransition.setViewVisibility((ArrayList) this.target, 4);
                return;
            case 16:
                final DialogFragment dialogHost = (DialogFragment) target;
                // getDialog may return null here, and it is passed on as is.
                dialogHost.onDismiss(dialogHost.getDialog());
                return;
            case 17:
                ((FragmentManagerState) target).execPendingActions(true);
                return;
            case 18:
                final drawer.PeekCallback peekCallback = (drawer.PeekCallback) target;
                final int edgeSize = peekCallback.dragHelper.edgeSize;
                final int gravity = peekCallback.gravity;
                // Gravity 3 is left and 5 is right. Example: a left drawer 300 px wide with a 20
                // px edge gives childLeft -280, leaving 20 px visible. On a 1080 px layout, the
                // right drawer peeks to childLeft 1060.
                final boolean left = gravity == 3;
                final DrawerLayout drawerLayout;
                final View drawerView;
                int offset;
                int childLeft;
                if (left) {
                    drawerLayout = peekCallback.drawerLayout;
                    drawerView = drawer.PeekCallback.findDrawer(drawerLayout, 3);
                    if (drawerView != null) {
                        offset = -drawerView.getWidth();
                    }
                    else {
                        // A missing left drawer gives offset 0, but the null check below then
                        // skips the peek anyway.
                        offset = 0;
                    }
                    childLeft = offset + edgeSize;
                }
                else {
                    drawerLayout = peekCallback.drawerLayout;
                    drawerView = drawer.PeekCallback.findDrawer(drawerLayout, 5);
                    childLeft = drawerLayout.getWidth() - edgeSize;
                }
                // Peeks only when the drawer is not yet that far out and its lock mode is 0.
                if (drawerView != null && ((left && drawerView.getLeft() < childLeft) || (!left && drawerView.getLeft() > childLeft)) && drawerLayout.getDrawerLockMode(drawerView) == 0) {
                    final drawer.DrawerLayoutParams layoutParams = (drawer.DrawerLayoutParams) drawerView.getLayoutParams();
                    // The drag helper slides the drawer to the peek position, and peeking marks it
                    // so the layout treats it as a peek rather than an open drawer.
                    peekCallback.dragHelper.slideViewTo(drawerView, childLeft, drawerView.getTop());
                    layoutParams.peeking = true;
                    drawerLayout.invalidate();
                    // Only one drawer shows at a time, so the drawer on the opposite side is
                    // closed with animation.
                    final int otherGravity = (gravity == 3) ? 5 : 3;
                    final View otherDrawer = drawer.PeekCallback.findDrawer(drawerLayout, otherGravity);
                    if (otherDrawer != null) {
                        drawerLayout.closeDrawer(otherDrawer, true);
                    }
                    // The cancel goes out once per peek (childrenCanceledTouch), so children drop their current
                    // touches only one time.
                    if (!peekCallback.childrenCanceledTouch) {
                        final long cancelTime = SystemClock.uptimeMillis();
                        final MotionEvent cancelEvent = MotionEvent.obtain(cancelTime, cancelTime, 3, 0.0f, 0.0f, 0);
                        for (int childCount = drawerLayout.getChildCount(), child = 0; child < childCount; ++child) {
                            drawerLayout.getChildAt(child).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        peekCallback.childrenCanceledTouch = true;
                    }
                }
                return;
            case 19:
                final RequestManager glideTarget = (RequestManager) target;
                // The manager registers itself as a listener on its own lifecycle when this task
                // runs.
                glideTarget.lifecycle.addListener(glideTarget);
                return;
            case 20:
                ((fbcore.TokenManager) target).refreshToken();
                return;
            case 21:
                final ActionBarDelegate actionBar = (ActionBarDelegate) target;
                final Window.Callback windowCallback = actionBar.windowCallback;
                // Updates are paused while the menu is rebuilt. The finally block resumes them
                // even if a window callback throws, so the menu is never left paused.
                final Menu panelMenu = actionBar.getMenu();
                final menus.ItemMenu itemMenu;
                if (panelMenu instanceof menus.ItemMenu) {
                    itemMenu = (menus.ItemMenu) panelMenu;
                } else {
                    itemMenu = null;
                }
                if (itemMenu != null) {
                    itemMenu.pauseUpdates();
                }
                try {
                    panelMenu.clear();
                    // If either callback declines, the menu is cleared again, so a refused panel
                    // ends up empty rather than half built.
                    if (!windowCallback.onCreatePanelMenu(0, panelMenu) || !windowCallback.onPreparePanel(0, null, panelMenu)) {
                        panelMenu.clear();
                    }
                }
                finally {
                    if (itemMenu != null) {
                        itemMenu.resumeUpdates();
                    }
                }
                return;
            case 22:
                final fbevents.EventQueueTask queueTask = (fbevents.EventQueueTask) target;
                final HashSet loggingBehaviors = FacebookSdk.loggingBehaviors;
                // The SDK must be initialized before its application context is read;
                // requireInitialized is called to check this.
                validation.SdkChecks.requireInitialized();
                final Context appContext = FacebookSdk.applicationContext;
                final fbevents.EventBatch events = queueTask.events;
                // Persisting and checking the flag under one lock means at most one 30-second
                // flush is scheduled while flushScheduled stays true, however many batches are
                // queued meanwhile.
                synchronized (fbevents.EventStore.lock) {
                    fbevents.EventStore.persist(appContext, events);
                    final HashMap features = fbinternal.FeatureRegistry.features;
                    FacebookSdk.ensureReady();
                    if (!fbevents.EventStore.flushScheduled) {
                        fbevents.EventStore.flushScheduled = true;
                        fbevents.EventQueueTask.scheduler.schedule(fbevents.EventStore.flushRunnable, 30L, TimeUnit.SECONDS);
                    }
                }
                return;
            case 23:
                // Only when no activity is counted in the foreground does the session end:
                // deactivation is logged, the stored session keys and source-application keys are
                // removed, and the current session is dropped.
                if (fbsession.SessionTracker.foregroundCount.get() <= 0) {
                    final ObjectPair pair = (ObjectPair) target;
                    fbsession.SessionLogger.logDeactivation((String) pair.second, fbsession.SessionTracker.currentSession, fbsession.SessionTracker.appId);
                    final HashSet behaviors = FacebookSdk.loggingBehaviors;
                    validation.SdkChecks.requireInitialized();
                    final SharedPreferences.Editor sessionEditor = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.applicationContext).edit();
                    sessionEditor.remove("com.facebook.appevents.SessionInfo.sessionStartTime");
                    sessionEditor.remove("com.facebook.appevents.SessionInfo.sessionEndTime");
                    sessionEditor.remove("com.facebook.appevents.SessionInfo.interruptionCount");
                    sessionEditor.remove("com.facebook.appevents.SessionInfo.sessionId");
                    sessionEditor.apply();
                    validation.SdkChecks.requireInitialized();
                    final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.applicationContext).edit();
                    edit.remove("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage");
                    edit.remove("com.facebook.appevents.SourceApplicationInfo.openedByApplink");
                    edit.apply();
                    fbsession.SessionTracker.currentSession = null;
                }
                // The pending task is cleared in every case, including when an activity came back
                // to the foreground before this ran.
                fbsession.SessionTracker.pendingTask = null;
                return;
            case 24:
                final drawable.StateTransitionDrawable transitionDrawable = (drawable.StateTransitionDrawable) target;
                // The state is updated first, then invalidateSelf redraws the drawable with it.
                transitionDrawable.updateState(true);
                transitionDrawable.invalidateSelf();
                return;
            case 25:
                AppLifecycle.refresh((AppLifecycle) target);
                return;
            case 26:
                ((UploadController) target).service.runUpload();
                return;
            case 27:
                final BackgroundEvent backgroundEvent = (BackgroundEvent) target;
                final wrappers.ComponentHolder holder = backgroundEvent.holder;
                ((SessionComponent) holder.component).checkThread();
                final SessionComponent session = (SessionComponent) holder.component;
                session.log().verbose.log("Application going to the background");
                session.preferences().backgroundFlag.set(true);
                session.checkThread();
                session.backgrounded = true;
                final AnalyticsApp sessionApp = (AnalyticsApp) session.app;
                // With a restricted config, the session timer is left as it is. Otherwise the
                // backgroundOrder flag decides whether the timer update runs before or after its
                // scheduler is cancelled.
                if (!sessionApp.config.isRestricted()) {
                    final boolean timerFirst = sessionApp.config.getFlag(null, ConfigValues.backgroundOrder);
                    final long elapsedTime = backgroundEvent.elapsedTime;
                    final timers.SessionTimer sessionTimer = session.sessionTimer;
                    if (timerFirst) {
                        sessionTimer.update(false, false, elapsedTime);
                        ((TaskScheduler) sessionTimer.scheduler).cancel();
                    } else {
                        ((TaskScheduler) sessionTimer.scheduler).cancel();
                        sessionTimer.update(false, false, elapsedTime);
                    }
                }
                final Logger sessionLog = session.log();
                final Long timestamp = backgroundEvent.timestamp;
                // The backgrounding timestamp is logged at debug level whatever the config.
                sessionLog.debug.logValue(timestamp, "Application backgrounded at: timestamp_millis");
                return;
            case 28:
                final MeasurementService service = (MeasurementService) target;
                service.worker().checkThread();
                // Components are built and initialized in a set order: clock, local store, config
                // provider (which must be non-null), state, event processor, uploader, audiences,
                // and then the upload controller.
                final ClockHolder clockHolder = new ClockHolder();
                clockHolder.clock = service.clockSource;
                service.clockHolder = clockHolder;
                final LocalStore localStore = new LocalStore(service);
                localStore.initialize();
                service.store = localStore;
                final ConfigBridge configBridge = service.configBridge();
                final ConfigProvider configProvider = service.configProvider;
                preconditions.Checks.requireNonNull(configProvider);
                configBridge.provider = configProvider;
                final StateStore stateStore = new StateStore(service);
                stateStore.initialize();
                service.state = stateStore;
                final EventProcessor eventProcessor = new EventProcessor(service);
                eventProcessor.initialize();
                service.processor = eventProcessor;
                final Uploader uploader = new Uploader(service, 1);
                uploader.initialize();
                service.uploader = uploader;
                final AudienceStore audienceStore = new AudienceStore(service);
                audienceStore.initialize();
                service.audiences = audienceStore;
                service.uploadController = new UploadController(service);
                // A mismatch between started and expected component counts is logged as an error,
                // but setup continues and the service is still marked initialized.
                if (service.startedCount != service.expectedCount) {
                    final Logger serviceLog = service.log();
                    final Integer startedCount = service.startedCount;
                    final Integer expectedCount = service.expectedCount;
                    serviceLog.error.logValues("Not all upload components initialized", startedCount, expectedCount);
                }
                service.initialized = true;
                service.worker().checkThread();
                final LocalStore initialStore = service.store;
                // The local store must be initialized before prepare; requireInitialized is called
                // on it first.
                MeasurementService.requireInitialized(initialStore);
                initialStore.prepare();
                final LocalStore queue = service.store;
                MeasurementService.requireInitialized(queue);
                queue.checkThread();
                queue.checkInitialized();
                // Stale trigger URIs are purged only when a database exists and the max age is not
                // 0; a max age of 0 turns the purge off.
                if (queue.hasDatabase()) {
                    final ConfigValue maxAge = ConfigValues.triggerUriMaxAge;
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        final SQLiteDatabase database = queue.getDatabase();
                        // abs() removes rows too far off in either direction from now. Example:
                        // with a one-day max age, rows stamped two days ago or two days ahead are
                        // both deleted.
                        final int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[] { String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null)) });
                        if (delete > 0) {
                            final Logger queueLog = queue.log();
                            final Integer rowsDeleted = delete;
                            queueLog.info.logValue(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A stored value of 0 means no first-open time has been recorded, so the current
                // time is recorded only on the first run.
                if (service.state.firstOpenTime.get() == 0L) {
                    final LongSetting firstOpenTime = service.state.firstOpenTime;
                    firstOpenTime.set(System.currentTimeMillis());
                }
                // An upload attempt runs once setup is complete.
                service.runUpload();
                return;
            default:
                final AnalyticsApp analyticsApp = (AnalyticsApp) target;
                final EligibilityChecker eligibility = analyticsApp.eligibility;
                AnalyticsApp.ensureInitialized(eligibility);
                eligibility.checkThread();
                // Only an eligibility result of 1 starts the trigger handler, on a new thread
                // running TaskRunnable kind 3; any other result logs a warning instead.
                if (eligibility.triggerEligibility() == 1L) {
                    final TriggerHandler triggerHandler = analyticsApp.triggerHandler;
                    AnalyticsApp.ensureStarted(triggerHandler);
                    final TaskRunnable triggerTask = new TaskRunnable(3);
                    triggerTask.target = triggerHandler;
                    new Thread(triggerTask).start();
                } else {
                    final Logger appLog = analyticsApp.logger;
                    AnalyticsApp.ensureReady(appLog);
                    appLog.warning.log("registerTrigger called but app not eligible");
                }
                return;
        }
    }

    /**
     * Sets both fields, so any kind can be paired with its target here.
     */
    public DispatchTask(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchTask(final fbevents.EventQueueTask target, final long usage) {
        // Kind 22 persists the task's event batch and schedules a flush.
        this.kind = 22;
        this.target = target;
    }

    public DispatchTask(final UploadController target, final boolean usage) {
        // Kind 26 runs the controller's service upload.
        this.kind = 26;
        this.target = target;
    }

    public DispatchTask(final MeasurementService target, final workconfig.StartupOptions callback) {
        // Kind 28 builds and starts the measurement service's components.
        this.kind = 28;
        this.target = target;
    }
}
