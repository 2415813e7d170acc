// Stand-in for play-services-tasks' Task machinery (com.google.android.gms.tasks), kept under the names the library copies use: a listener with its executor.
package tasks;

import java.util.concurrent.Executor;

public class ListenerEntry {
    public final Executor executor;
    public final Object listener;

    public ListenerEntry(Executor executor, SuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public ListenerEntry(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Hands the finished task's outcome to the listener on its executor. */
    public void deliver(Task task) {
        if (listener instanceof SuccessListener && task.complete && !task.canceled && task.exception == null) {
            executor.execute(() -> ((SuccessListener) listener).onSuccess(task.result));
        } else if (listener instanceof FailureListener && task.complete && task.exception != null) {
            executor.execute(() -> ((FailureListener) listener).onFailure(task.exception));
        }
    }
}
