// Stand-in for kotlinx.coroutines' CancellableContinuationImpl.
package concurrent;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;

public class CancellableContinuationImpl {
    public final int mode;
    public final Object delegate;
    private final CountDownLatch done = new CountDownLatch(1);
    private Object value;
    private Throwable error;
    private boolean cancelled;

    public CancellableContinuationImpl(int mode, Object delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    public void initCancellability() {
    }

    public void resume(Object value) {
        this.value = value;
        done.countDown();
    }

    public void resumeWithException(Throwable error) {
        this.error = error;
        done.countDown();
    }

    public void cancel() {
        this.cancelled = true;
        done.countDown();
    }

    /** Blocks until resumed, then gives the value or throws the failure. */
    public Object getResult() throws Throwable {
        // Blocks the calling thread, unlike kotlinx, whose getResult returns the suspended marker
        // instead of waiting.
        done.await();
        if (error != null) {
            throw error;
        }
        if (cancelled) {
            throw new CancellationException("Task was cancelled.");
        }
        return value;
    }
}
