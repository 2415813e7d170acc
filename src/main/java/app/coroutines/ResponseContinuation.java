/*
 * Carries the request and response of a suspended Flows.loadResponse call across suspension.
 * invokeSuspend records the value, sets the sign bit of label to mark a resume, and re-enters the
 * static loadResponse with a null argument.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import support.ResponseData;

import refs.LoadRequest;

public final class ResponseContinuation extends ContinuationImpl {
	public LoadRequest request;
	public ResponseData response;
	public Object result;
	public int label;

	public ResponseContinuation(Continuation continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		label |= Integer.MIN_VALUE;
		return Flows.loadResponse(null, this);
	}
}
