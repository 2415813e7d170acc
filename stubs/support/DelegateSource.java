// Stand-in for the owner of a suspend function (a library type that isn't served here) whose continuation is
// app.coroutines.DelegateContinuation. Only the member that continuation calls.
package support;

import kotlin.coroutines.Continuation;

public interface DelegateSource {
    /** The suspend function: returns its result, or COROUTINE_SUSPENDED when it suspended. */
    Object resolve(Object argument, Continuation continuation);
}
