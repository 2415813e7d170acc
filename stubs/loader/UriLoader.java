// Stand-in for Glide's UriLoader, as the copy builds it over its fetcher factory.
package loader;
public class UriLoader implements ModelLoader {
    public final UriFetcherFactory factory;

    public UriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
