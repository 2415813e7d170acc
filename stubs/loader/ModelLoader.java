// Stand-in for Glide's ModelLoader type, as the loader factory copy returns it.
package loader;
public interface ModelLoader {
}
