/*
 * Holds the locals of a suspended StateAction.performAction call, including an AtomicStateHolder,
 * a Config, an action and its input. Unlike the other continuations here, invokeSuspend discards
 * the value performAction returns and always reports COROUTINE_SUSPENDED, so whoever resumes it
 * never gets a result directly from that call.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import concurrent.Config;

public final class StateContinuation extends ContinuationImpl {
	public StateAction owner;
	public Object result;
	public int label;
	public AtomicStateHolder state;
	public Config config;
	public SuspendAction action;
	public Object input;
	public final StateAction target;

	public StateContinuation(
			StateAction stateAction,
			Continuation continuation
	) {
		super(continuation);
		this.target = stateAction;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		label |= Integer.MIN_VALUE;
		target.performAction(null, this);
		return CoroutineSingletons.COROUTINE_SUSPENDED;
	}
}
