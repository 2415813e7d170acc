// Stand-in for Glide's MultiModelLoaderFactory type, as the loader factory copies take it (build gives the loader for a model and data class).
package loader;
public class MultiModelLoaderFactory {
    public ModelLoader build(Class modelClass, Class dataClass) {
        // Ignores both classes; Glide's factory builds from its registry.
        return new LocalUriLoader(null);
    }
}
