package app.scheduler;

import rx.internal.schedulers.NewThreadWorker;

import rx.internal.util.RxThreadFactory;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ThreadFactory;

import rx.Scheduler;
import rx.Scheduler.Worker;

/**
 * Scheduler whose workers either post to a {@link Handler} on a given looper
 * or run on threads created by a {@link ThreadFactory}.
 */

public final class ThreadScheduler extends Scheduler {


    /**
     * 0 means source is a Handler on a looper; 1 means source is a thread factory.
     */
    public final int kind;
    public final Object source;

    public ThreadScheduler(RxThreadFactory source) {
        super();
        kind = 1;
        this.source = source;
    }

    public ThreadScheduler(Looper looper) {
        kind = 0;
        source = new Handler(looper);
    }

    @Override
    public Worker createWorker() {
        switch (kind) {
            case 0:
                return new HandlerWorker(
                        (Handler) source);
            // Any kind other than 0 takes this path, and source must then be a ThreadFactory or
            // the cast throws.
            default:
                return new NewThreadWorker((ThreadFactory) source);
        }
    }

}
