// Stand-in for androidx.fragment's FragmentManager internals as the merged copies read them: the launched-fragment
// queue, the fragment store, pending actions.
package fragments;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class FragmentManagerState {
    public final ArrayDeque launchedFragments = new ArrayDeque();
    public final Store fragmentStore = new Store();

    /** Runs the pending transactions: none are queued here. */
    public boolean execPendingActions(boolean allowStateLoss) {
        return false;
    }

    /** Runs the pending actions, allowing state loss. */
    public boolean execPendingActions() {
        return execPendingActions(true);
    }

    /** The active fragments by their who key. */
    public static class Store extends fragments.FragmentStore {
        public final Map<String, Object> active = new HashMap<>();

        @Override
        public androidx.fragment.app.Fragment m(String who) {
            return (androidx.fragment.app.Fragment) active.get(who);
        }
    }
}
