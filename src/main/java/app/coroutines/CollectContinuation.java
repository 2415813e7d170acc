package app.coroutines;

import coroutines.SafeCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.TaggedPayloadHandler;

/**
 * Resume state for TaggedPayloadHandler's suspending collect A. The public fields hold locals
 * that must survive the suspension.
 */
public final class CollectContinuation extends ContinuationImpl {
	/**
	 * channelRef and label keep their values between resumes; result is replaced on every
	 * invokeSuspend call.
	 */
	public SafeCollector channelRef;
	public Object result;
	public int label;
	public final TaggedPayloadHandler activity;

	/**
	 * The caller's continuation becomes this one's completion, resumed with the final result.
	 */
	public CollectContinuation(TaggedPayloadHandler activity, Continuation continuation) {
		super(continuation);
		this.activity = activity;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Sets the top bit and keeps the low bits, so label 1 becomes 0x80000001.
		label |= Integer.MIN_VALUE;
		// Re-enters A (the handler's suspending collect) with a null collector and this continuation, not a fresh one.
		return activity.A(null, this);
	}
}
