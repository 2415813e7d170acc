// Stand-in for the owner of a suspend function (a library type that isn't served here) whose continuation is
// app.coroutines.HolderContinuation. Only the member that continuation calls.
package app.coroutines;

import kotlin.coroutines.Continuation;

public interface ItemHandler {
    /** The suspend function: returns its result, or COROUTINE_SUSPENDED when it suspended. */
    Object handle(Object item, Continuation continuation);
}
