// Stand-in for kotlinx.coroutines' Dispatchers.
package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DispatcherProvider {
    /** The IO dispatcher: a pool of daemon threads. */
    public static final Executor IO = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "io");
        thread.setDaemon(true);
        return thread;
    });
}
