// Stand-in for Glide's ModelLoaderFactory, as the copy implements it.
package loader;
public interface ModelLoaderFactory {
    ModelLoader createAdapter(MultiModelLoaderFactory factory);
}
