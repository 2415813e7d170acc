package app.coroutines;

import continuation.Continuation;

import suspension.BaseContinuation;

import shared.ChannelRef;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.TaggedPayloadHandler;

/**
 * Resume state for a suspended call on the activity's performAction. The public fields hold locals
 * that must survive the suspension.
 */
public final class ActivityCallContinuation extends BaseContinuation {
	public ChannelRef channelRef;
	public Object result;
	public int label;
	public final TaggedPayloadHandler activity;

	public ActivityCallContinuation(TaggedPayloadHandler activity, Continuation continuation) {
		super(continuation);
		this.activity = activity;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Sets the top bit and keeps the low bits, so label 1 becomes 0x80000001.
		label |= Integer.MIN_VALUE;
		// Re-enters performAction with a null action and this continuation, not a fresh one.
		return activity.performAction(null, this);
	}
}
