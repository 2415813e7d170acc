package app.coroutines;

import continuation.Continuation;

import suspension.BaseContinuation;

import actions.ActionFunction;

/**
 * Resume state for the owner's performAction. The action and resultHolder fields hold values that
 * must outlive the suspension.
 */
public final class CallbackContinuation extends BaseContinuation {
	public ActionFunction resultHolder;
	public Object result;
	public int label;
	public SuspendAction action;
	public final ActionFunction owner;

	public CallbackContinuation(ActionFunction owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Sets the sign bit and keeps the low bits of label.
		label |= Integer.MIN_VALUE;
		// Re-enters the owner with a null action and this continuation.
		return owner.performAction(null, this);
	}
}
