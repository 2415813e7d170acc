// Stand-in for Glide's resource weak reference.
package weakrefs;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class TrackedReference extends WeakReference {
    public TrackedReference(Object referent, ReferenceQueue queue) {
        super(referent, queue);
    }
}
