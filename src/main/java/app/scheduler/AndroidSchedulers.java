package app.scheduler;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import reference.ReferenceHolder;
import androidplugins.SchedulerHook;

/**
 * Static factory methods for creating Schedulers which interact with classes in the Android framework.
 */
public final class AndroidSchedulers {
    /** A {@link Scheduler} which executes actions on the Android UI thread. */
    public static ThreadScheduler mainThread() {
        // Lock-free lazy init. If two threads race, the loser's instance is discarded and both
        // return the winner's scheduler.
        for (; ; ) {
            AndroidSchedulers current = instanceRef.get();
            if (current != null) {
                return current.scheduler;
            }
            AndroidSchedulers update = new AndroidSchedulers();
            if (instanceRef.compareAndSet(null, update)) {
                return update.scheduler;
            }
        }
    }

    public static final AtomicReference<AndroidSchedulers> instanceRef
            = new AtomicReference<>();

    public final ThreadScheduler scheduler;

    public AndroidSchedulers() {
        AtomicReference hookRef = ReferenceHolder.INSTANCE.schedulersHook;
        // Installs the default hook only if none is set. The loop ends as soon as any thread has
        // stored a hook.
        if (hookRef.get() == null) {
            SchedulerHook defaultHook = SchedulerHook.DEFAULT;
            while (!hookRef.compareAndSet(null, defaultHook) && hookRef.get() == null) {
            }
        }
        this.scheduler = new ThreadScheduler(Looper.getMainLooper());
    }

}
