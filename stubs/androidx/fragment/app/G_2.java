// Stand-in for androidx.fragment's FragmentManager internals as the merged copies read them: the launched-fragment queue and the fragment store.
package androidx.fragment.app;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class G_2 {
    public final ArrayDeque C = new ArrayDeque();
    public final Store c = new Store();

    /** Runs the pending transactions: none are queued here. */
    public boolean x(boolean allowStateLoss) {
        return false;
    }

    /** Runs the pending actions (execPendingActions). */
    public boolean L() {
        return x(true);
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
