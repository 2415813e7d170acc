// Stand-in for a pending action queued until a lifecycle delegate is set (the fragment/maps lifecycle helper's OnDelegateCreatedListener step).
package deferred;
public interface DeferredAction {
    void run();
}
