// Stand-in for RxJava 1's CachedThreadScheduler.CachedWorkerPool as its evictor reads it: the queue of expiring ThreadWorkers (those due by their expiry go to the sink).
package rxjava;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CachedWorkerPool {
    public final ConcurrentLinkedQueue pending = new ConcurrentLinkedQueue();
    public Sink sink;

    /** Where due entries go. */
    public interface Sink {
        void dispatch(ThreadWorker entry);
    }
}
