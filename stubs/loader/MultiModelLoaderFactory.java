// Stand-in for Glide's MultiModelLoaderFactory type, as the loader factory copy takes it.
package loader;
public class MultiModelLoaderFactory {
}
