// Stand-in for kotlinx.coroutines' SupervisorJob.
package concurrent;

public class StandaloneJob {
    public final Object parent;

    public StandaloneJob(Object parent) {
        this.parent = parent;
    }
}
