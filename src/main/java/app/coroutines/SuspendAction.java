/*
 * One suspending step, which takes a request object and a Continuation and returns the step's
 * result.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
	Object execute(Object request, Continuation continuation);
}
