// Stand-in for Glide's HttpGlideUrlLoader, as the CallbackHolder copy builds it over its model cache (a kind-9 CallbackHolder, whose r is the LruCache).
package loader;

import app.callback.CallbackHolder;
public class HttpGlideUrlLoader implements ModelLoader {
    public final CallbackHolder modelCache;

    public HttpGlideUrlLoader(CallbackHolder modelCache) {
        this.modelCache = modelCache;
    }
}
