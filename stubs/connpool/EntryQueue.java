// Stand-in for RxJava's cached-scheduler evictor queue (entries due by deadline go to the sink).
package connpool;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EntryQueue {
    public final ConcurrentLinkedQueue pending = new ConcurrentLinkedQueue();
    public Sink sink;

    /** Where due entries go. */
    public interface Sink {
        void dispatch(ScheduledEntry entry);
    }
}
