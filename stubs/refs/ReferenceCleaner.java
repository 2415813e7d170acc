// Stand-in for Glide's active-resources cleaner (its reference queue; cleaning drops the reference).
package refs;
import java.lang.ref.ReferenceQueue;

public class ReferenceCleaner {
    public final Object queue = new ReferenceQueue();

    public void clean(weakrefs.TrackedReference reference) {
        reference.clear();
    }
}
