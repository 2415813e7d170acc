// Stand-in for the Facebook SDK's app events internals (no events are logged or sent here): a queued add of events.
package fbevents;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class EventQueueTask {
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "facebook-app-events-flush");
        thread.setDaemon(true);
        return thread;
    });
    public EventBatch events;
}
