/*
 * Keeps one volatile state value that is updated without locks through STATE_UPDATER, which looks
 * up the _state field by name when the class loads.
 */
package app.coroutines;

import shared.StateHolderBase;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicStateHolder extends StateHolderBase {
	private volatile Object _state;
	public static final AtomicReferenceFieldUpdater STATE_UPDATER =
			AtomicReferenceFieldUpdater.newUpdater(AtomicStateHolder.class, Object.class, "_state");
}
