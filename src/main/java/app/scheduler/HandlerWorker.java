/*
 * Runs actions on the looper thread of a given Handler by posting each one as a message. Every
 * message carries this worker as its obj token, so unsubscribe can drop all of the worker's
 * pending messages in one call, while each returned ScheduledAction can cancel only itself. The
 * unsubscribed flag is volatile so that scheduling and cancelling from different threads see the
 * same value.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.Scheduler.Worker;

import rx.functions.Action0;

import rx.subscriptions.Subscriptions;

import reference.ReferenceHolder;
import androidplugins.SchedulerHook;

/**
 * Worker which uses a {@link Handler} for scheduling actions.
 */
public final class HandlerWorker extends Worker {

    public volatile boolean unsubscribed;

    public final Handler handler;
    public final SchedulerHook schedulerHook;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
        // If no global scheduler hook is set, the default one is installed. The loop stops once
        // this thread's compareAndSet wins or another thread has stored a hook.
        AtomicReference hookRef = ReferenceHolder.INSTANCE.schedulersHook;
        if (hookRef.get() == null) {
            SchedulerHook defaultHook = SchedulerHook.DEFAULT;
            while (!hookRef.compareAndSet(null, defaultHook) && hookRef.get() == null) {
            }
        }
        this.schedulerHook = (SchedulerHook) hookRef.get();
    }

    @Override
    public Subscription schedule(Action0 action) {
        return schedule(action, 0L, TimeUnit.MILLISECONDS);
    }

    @Override
    public Subscription schedule(Action0 action, long atTime, TimeUnit unit) {
        if (unsubscribed) {
            return Subscriptions.unsubscribed();
        }
        ScheduledAction scheduledAction = new ScheduledAction(action, handler);
        Message message = Message.obtain(handler, scheduledAction);
        message.obj = this;
        // The time value is treated as a delay from now and turned into milliseconds, so a
        // sub-millisecond delay truncates to 0 and runs as soon as the looper gets to it.
        handler.sendMessageDelayed(message, unit.toMillis(atTime));

        // A second check covers an unsubscribe that ran between the first check and the send.
        // Without it, the message just posted would survive the removeCallbacksAndMessages call.
        if (unsubscribed) {
            handler.removeCallbacks(scheduledAction);
            return Subscriptions.unsubscribed();
        }
        return scheduledAction;
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public void unsubscribe() {
        unsubscribed = true;
        // Removes every queued message whose obj is this worker, which covers every action posted
        // through this worker that has not run yet.
        handler.removeCallbacksAndMessages(this);
    }
}
