// Stand-in for the base class of kotlinx-coroutines' flow slots (an internal type, and kotlinx-coroutines is not
// a dependency of this build); app.coroutines.AtomicStateHolder extends it and uses none of its members.
package shared;

public abstract class StateHolderBase {
}
