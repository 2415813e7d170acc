// Stand-in for play-services' DeferredLifecycleHelper, as the copy reads it: the delegate, the pending actions and the saved state.
package lifecycle;
public class DelegateHelper {
    public delegate.LifecycleDelegate delegate;
    public java.util.LinkedList pendingActions = new java.util.LinkedList();
    public android.os.Bundle savedState;
}
