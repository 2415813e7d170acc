// Stand-in for play-services-tasks' Task machinery (com.google.android.gms.tasks), kept under the names the library copies use: Task.
package tasks;

import java.util.concurrent.Executor;
import listeners.ListenerQueue;

public class Task {
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;
    public final ListenerQueue listeners = new ListenerQueue();

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * Completing again overwrites the outcome; play-services throws on a second completion.
     */
    public synchronized void setResult(Object result) {
        this.result = result;
        this.complete = true;
        flushListeners();
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
        flushListeners();
    }

    public synchronized void setCanceled() {
        this.canceled = true;
        this.complete = true;
        flushListeners();
    }

    /** Adds both of the listener's sides, each delivered on the executor. */
    public void addOnCompleteListener(Executor executor, ContinuationCompletionListener listener) {
        listeners.add(new ListenerEntry(executor, (SuccessListener) listener));
        listeners.add(new ListenerEntry(executor, (FailureListener) listener));
        flushListeners();
    }

    /** Delivers to the queued listeners once the task is complete. */
    public synchronized void flushListeners() {
        if (!complete) {
            return;
        }
        ListenerEntry entry;
        while ((entry = listeners.poll()) != null) {
            entry.deliver(this);
        }
    }
}
