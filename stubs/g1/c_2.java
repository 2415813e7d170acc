// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: ActivityLifecycleTracker's state.
package g1;

import java.util.concurrent.atomic.AtomicBoolean;

public class c_2 {
    /** Whether the lifecycle callbacks are registered (tracking is on). */
    public static final AtomicBoolean e = new AtomicBoolean(false);
    /** The application id the tracker logs for. */
    public static volatile String f;
}
