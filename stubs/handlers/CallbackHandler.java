// Stand-in for a completion listener (Task await / request callbacks).
package handlers;

import concurrent.CancellableContinuationImpl;
import tasks.PendingTask;

public class CallbackHandler {
    public final int kind;
    public final Object target;

    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 29: resumes the awaiting continuation with the task's outcome. */
    public void onComplete(PendingTask task) {
        if (kind == 29) {
            CancellableContinuationImpl continuation = (CancellableContinuationImpl) target;
            Exception exception = task.getException();
            if (exception != null) {
                continuation.resumeWithException(exception);
            } else if (task.cancelled) {
                continuation.cancel();
            } else {
                continuation.resume(task.getResult());
            }
        }
    }
}
