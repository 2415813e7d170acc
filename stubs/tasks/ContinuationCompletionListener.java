// Stand-in for play-services-tasks' Task machinery (com.google.android.gms.tasks), kept under the names the library copies use: the completion listener continueWith adds (the continuation, and the task it completes).
package tasks;

public class ContinuationCompletionListener implements SuccessListener, FailureListener {
    public final Continuation continuation;
    /** The task this continuation completes. */
    public final Task result = new Task();

    public ContinuationCompletionListener(Continuation continuation) {
        this.continuation = continuation;
    }

    /**
     * then() never runs, so outcomes pass straight through; play-services completes with then()'s
     * return.
     */
    @Override
    public void onSuccess(Object value) {
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception error) {
        result.setException(error);
    }

    public interface Continuation {
        Object then(Task task) throws Exception;
    }
}
