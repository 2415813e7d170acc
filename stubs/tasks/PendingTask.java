// Stand-in for play-services-tasks' Task machinery (com.google.android.gms.tasks), kept under the names the library copies use: Task as awaited by kotlinx-coroutines-play-services.
package tasks;

import handlers.CallbackHandler;
import java.util.ArrayList;
import java.util.concurrent.Executor;

public class PendingTask {
    public boolean complete;
    public boolean cancelled;
    public Object result;
    public Exception exception;
    private final ArrayList<Object[]> listeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * Returns null before completion; the real Task throws instead.
     */
    public synchronized Object getResult() {
        return result;
    }

    /**
     * A second completion overwrites here; play-services' Task throws on completing twice.
     */
    public synchronized void setResult(Object result) {
        this.result = result;
        finish();
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        finish();
    }

    public void addOnCompleteListener(Executor executor, CallbackHandler listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(new Object[] {executor, listener});
                return;
            }
        }
        executor.execute(() -> listener.onComplete(this));
    }

    private void finish() {
        complete = true;
        for (Object[] entry : listeners) {
            ((Executor) entry[0]).execute(() -> ((CallbackHandler) entry[1]).onComplete(this));
        }
        listeners.clear();
    }
}
