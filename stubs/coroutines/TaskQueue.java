// Stand-in for kotlinx.coroutines' dispatcher.
package coroutines;

import java.util.concurrent.Executor;

public class TaskQueue {
    private final Executor executor;

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    public boolean needsDispatch() {
        return true;
    }

    public void dispatch(Object context, Runnable task) {
        executor.execute(task);
    }
}
