// Stand-in for the Facebook SDK's app events internals (no events are logged or sent here): the event store: persisting keeps nothing, flushing sends nothing.
package fbevents;
import android.content.Context;

public class EventStore {
    public static final Object lock = new Object();
    public static boolean flushScheduled;
    public static final Runnable flushRunnable = () -> {
        synchronized (lock) {
            flushScheduled = false;
        }
    };

    public static void persist(Context context, EventBatch events) {
    }
}
