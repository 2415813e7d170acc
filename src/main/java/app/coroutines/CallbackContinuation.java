/*
 * Holds the locals of a suspended ActionRunner.performAction call in its public fields. On
 * resumption, invokeSuspend stores the value, sets the sign bit of label so performAction can tell
 * a resume from a fresh call, and re-enters performAction with a null action.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallbackContinuation extends ContinuationImpl {
	public ActionRunner resultHolder;
	public Object result;
	public int label;
	public SuspendAction action;
	public final ActionRunner owner;

	public CallbackContinuation(ActionRunner owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		label |= Integer.MIN_VALUE;
		return owner.performAction(null, this);
	}
}
