// Stand-in for RxJava 1's CachedThreadScheduler.ThreadWorker as the CachedWorkerPool evictor reads it: its expiry.
package rxjava;
public class ThreadWorker {
    public long deadlineNanos;
}
