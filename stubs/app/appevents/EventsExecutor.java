// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: AppEventsLoggerImpl's executor.
package app.appevents;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class EventsExecutor {
    public static final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "facebook-app-events");
        thread.setDaemon(true);
        return thread;
    });
}
