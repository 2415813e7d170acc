/*
 * Holds the request and label of a suspended Flows.loadRequest call. Because loadRequest is
 * static, no owner is kept, and invokeSuspend re-enters it with both arguments null and the sign
 * bit of label set.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import refs.LoadRequest;

public final class LoadContinuation extends ContinuationImpl {
	public LoadRequest request;
	public Object result;
	public int label;

	public LoadContinuation(Continuation continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		label |= Integer.MIN_VALUE;
		return Flows.loadRequest(null, null, this);
	}
}
