/*
 * Holds the locals of a suspended DelegateSource.resolve call; source is fixed at construction,
 * while delegate, result and label change across suspensions. invokeSuspend stores the value, sets
 * the sign bit of label to mark a resume, and re-enters resolve with a null first argument.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import support.DelegateSource;

public final class DelegateContinuation extends ContinuationImpl {
	public DelegateSource delegate;
	public Object result;
	public int label;
	public final DelegateSource source;

	public DelegateContinuation(DelegateSource source, Continuation continuation) {
		super(continuation);
		this.source = source;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return source.resolve(null, this);
	}
}
