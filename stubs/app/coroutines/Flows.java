// Stand-in for the top-level suspend functions (of a library that isn't served here) whose continuations are
// app.coroutines.LoadContinuation and ResponseContinuation. They have nothing to wait for here, so they never
// suspend: a first call completes with its request; a call that resumes one of those continuations (its
// arguments null) completes with the value the continuation was resumed with, rethrowing a failure.
package app.coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class Flows {
    private Flows() {
    }

    public static Object loadRequest(Object request, Object argument, Continuation continuation) {
        if (continuation instanceof LoadContinuation) {
            Object result = ((LoadContinuation) continuation).result;
            ResultKt.throwOnFailure(result);
            return result;
        }
        return request;
    }

    public static Object loadResponse(Object request, Continuation continuation) {
        if (continuation instanceof ResponseContinuation) {
            Object result = ((ResponseContinuation) continuation).result;
            ResultKt.throwOnFailure(result);
            return result;
        }
        return request;
    }
}
