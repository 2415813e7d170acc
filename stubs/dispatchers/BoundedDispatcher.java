// Stand-in for kotlinx.coroutines' LimitedDispatcher.
package dispatchers;

import coroutines.CoroutineDispatcher;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Queues tasks but never runs them, unlike kotlinx's LimitedDispatcher.
 */
public class BoundedDispatcher {
    public final CoroutineDispatcher queue;
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public BoundedDispatcher(CoroutineDispatcher queue) {
        this.queue = queue;
    }

    public void add(Runnable task) {
        tasks.add(task);
    }

    public Runnable nextTask() {
        return tasks.poll();
    }
}
