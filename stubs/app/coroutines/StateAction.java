// Stand-in for the owner of a suspend function (a library type that isn't served here) whose continuation is
// app.coroutines.StateContinuation. Only the member that continuation calls.
package app.coroutines;

import kotlin.coroutines.Continuation;

public interface StateAction {
    /** The suspend function: returns its result, or COROUTINE_SUSPENDED when it suspended. */
    Object performAction(Object input, Continuation continuation);
}
