/*
 * Runs a SuspendAction as a suspending step, which is resumed through the given Continuation.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public interface ActionRunner {
	Object performAction(SuspendAction action, Continuation continuation);
}
