// Stand-in for Firebase's events Subscriber.
package app.pubsub;

import app.handlers.EventHandler;
import java.util.concurrent.Executor;

public interface Subscriber {
    void subscribe(Executor executor, EventHandler handler);
}
