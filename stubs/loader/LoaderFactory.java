// Stand-in for Glide's ModelLoaderFactory, as the CallbackHolder and TaggedPayloadHandler copies implement it (t builds the loader; loader.ModelLoaderFactory is library.Wrapper's, under createAdapter).
package loader;

public interface LoaderFactory {
    ModelLoader t(MultiModelLoaderFactory factory);
}
