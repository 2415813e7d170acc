// Stand-in for kotlinx.coroutines' CoroutineDispatcher (needsDispatch, dispatch): the dispatcher a LimitedDispatcher
// (dispatchers.BoundedDispatcher) hands its work back to; it runs tasks on its executor.
package coroutines;

import java.util.concurrent.Executor;

public class CoroutineDispatcher {
    private final Executor executor;

    public CoroutineDispatcher(Executor executor) {
        this.executor = executor;
    }

    public boolean needsDispatch() {
        return true;
    }

    public void dispatch(Object context, Runnable task) {
        executor.execute(task);
    }
}
