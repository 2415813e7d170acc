/*
 * Runnable that is posted to a Handler, runs one action and also serves as that action's
 * Subscription. Any throwable from the action is wrapped in an IllegalStateException and passed to
 * the current thread's uncaught-exception handler, so it does not propagate out of run.
 * Unsubscribing removes only this runnable from the handler's queue. An action that is already
 * running is not stopped.
 */
package app.scheduler;

import rx.exceptions.OnErrorNotImplementedException;

import rx.plugins.RxJavaPlugins;

import android.os.Handler;

import rx.Subscription;

import rx.functions.Action0;

public final class ScheduledAction implements Runnable, Subscription {

    public final Action0 action;
    public final Handler handler;

    public volatile boolean unsubscribed;

    public ScheduledAction(Action0 action, Handler handler) {
        this.action = action;
        this.handler = handler;
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public void run() {
        try {
            action.call();
        } catch (Throwable e) {
            IllegalStateException ie;
            // The wrapper's message depends on the failure type. OnErrorNotImplementedException
            // points to missing onError handling, and any other throwable is reported as fatal.
            if (e instanceof OnErrorNotImplementedException) {
                // OnErrorNotImplementedException gets a message pointing at missing onError handling.
                ie = new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", e);
            } else {
                ie =
                        new java.lang.IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", e);
            }
            RxJavaPlugins.getInstance().getErrorHandler();
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, ie);
        }
    }

    @Override
    public void unsubscribe() {
        unsubscribed = true;
        handler.removeCallbacks(this);
    }
}
