// Stand-in for Glide's UriLoader.LocalUriFetcherFactory, as the copy implements it.
package loader;

import fetch.DataFetcher;
public interface UriFetcherFactory {
    DataFetcher createStream(android.net.Uri uri);
}
