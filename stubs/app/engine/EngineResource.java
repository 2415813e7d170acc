// Stand-in for Glide internals the library copies use under their own names: EngineResource.
package app.engine;

import app.keys.CacheKey;

public class EngineResource implements Resource {
    public final Resource resource;
    public final boolean cacheable;
    public final boolean recyclable;
    public final CacheKey key;
    public final ResourceListener listener;

    public EngineResource(Resource resource, boolean cacheable, boolean recyclable, CacheKey key, ResourceListener listener) {
        this.resource = resource;
        this.cacheable = cacheable;
        this.recyclable = recyclable;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public Object get() {
        return resource.get();
    }

    @Override
    public void recycle() {
        // This stub makes no acquired or already-recycled check, unlike Glide's EngineResource,
        // which throws in either case.
        if (recyclable) {
            resource.recycle();
        }
    }
}
