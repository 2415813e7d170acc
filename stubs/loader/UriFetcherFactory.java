// Stand-in for Glide's UriLoader.LocalUriFetcherFactory, as the copy implements it.
package loader;
public interface UriFetcherFactory {
    fetch.DataFetcher createStream(android.net.Uri uri);
}
