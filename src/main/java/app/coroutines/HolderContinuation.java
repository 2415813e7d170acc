/*
 * Holds the locals of a suspended ItemHandler.handle call, and keeps the resumed value in value
 * rather than in a result field. invokeSuspend sets the sign bit of label to mark a resume and
 * re-enters handle on target with a null first argument.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HolderContinuation extends ContinuationImpl {
	public ItemHandler holder;
	public Object item;
	public Object value;
	public int label;
	public final ItemHandler target;

	public HolderContinuation(
			ItemHandler clickListener,
			Continuation continuation
	) {
		super(continuation);
		this.target = clickListener;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		value = obj;
		label |= Integer.MIN_VALUE;
		return target.handle(null, this);
	}
}
