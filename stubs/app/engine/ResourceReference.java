// Stand-in for Glide internals the library copies use under their own names: ActiveResources.ResourceWeakReference.
package app.engine;

import app.keys.CacheKey;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class ResourceReference extends WeakReference<EngineResource> {
    public final CacheKey key;
    public final boolean cacheable;
    /** The wrapped resource, kept strongly while cacheable; null once released. */
    public Resource resource;

    public ResourceReference(CacheKey key, EngineResource referent, ReferenceQueue queue, boolean isActiveResourceRetentionAllowed) {
        super(referent, queue);
        this.key = key;
        this.cacheable = referent.cacheable && isActiveResourceRetentionAllowed;
        this.resource = cacheable ? referent.resource : null;
    }
}
