// Stand-in for a Glide model loader backed by a ModelCache (e.g. HttpGlideUrlLoader), as the loader factory copy builds it.
package loader;
public class CachedModelLoader implements ModelLoader {
    public final int kind;
    public final ModelCache cache;

    public CachedModelLoader(int kind, ModelCache cache) {
        this.kind = kind;
        this.cache = cache;
    }
}
