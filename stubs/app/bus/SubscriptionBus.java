// Stand-in for Firebase's event bus (Subscriber implementation).
package app.bus;

import app.handlers.EventHandler;
import app.pubsub.Subscriber;
import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Ignores the given executor, unlike Firebase, which runs each handler on the executor it
 * subscribed with.
 */
public class SubscriptionBus implements Subscriber {
    public final Executor executor;
    private final ArrayList<EventHandler> handlers = new ArrayList<>();

    public SubscriptionBus(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void subscribe(Executor executor, EventHandler handler) {
        handlers.add(handler);
    }

    /** Hands the event to every handler on the bus executor. */
    public synchronized void publish(Object event) {
        for (EventHandler handler : handlers) {
            executor.execute(() -> handler.handle(event));
        }
    }
}
