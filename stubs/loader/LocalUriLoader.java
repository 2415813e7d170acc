// Stand-in for Glide's UriLoader, as the CallbackHolder and TaggedPayloadHandler copies build it over their LocalUriFetcherFactory (loader.UriLoader is library.Wrapper's).
package loader;

public class LocalUriLoader implements ModelLoader {
    public final LocalUriFetcherFactory factory;

    public LocalUriLoader(LocalUriFetcherFactory factory) {
        this.factory = factory;
    }
}
