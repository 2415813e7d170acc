// Stand-in for Glide's ModelCache (a small LRU cache of models), as the loader factory copy builds it.
package loader;
public class ModelCache {
    public final java.util.LinkedHashMap<Object, Object> entries;

    public ModelCache(final int size) {
        entries = new java.util.LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(java.util.Map.Entry<Object, Object> eldest) {
                return size() > size;
            }
        };
    }
}
