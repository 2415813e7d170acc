// Stand-in for Glide internals the library copies use under their own names: EngineResource.ResourceListener.
package app.engine;

import app.keys.CacheKey;

public interface ResourceListener {
    void onResourceReleased(CacheKey key, EngineResource resource);
}
