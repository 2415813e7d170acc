// Stand-in for Glide internals the library copies use under their own names: Engine.
package app.engine;

import app.keys.CacheKey;
import java.util.HashMap;

public class Engine implements ResourceListener {
    /** Memory cache of released resources. */
    public final HashMap<CacheKey, EngineResource> released = new HashMap<>();

    @Override
    public synchronized void onResourceReleased(CacheKey key, EngineResource resource) {
        if (resource.cacheable) {
            // Unlike Glide's LRU memory cache, this map has no size limit and never evicts.
            released.put(key, resource);
        } else {
            resource.recycle();
        }
    }
}
