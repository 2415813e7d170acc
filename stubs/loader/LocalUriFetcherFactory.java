// Stand-in for Glide's UriLoader.LocalUriFetcherFactory, as the CallbackHolder and TaggedPayloadHandler copies implement it (p builds the fetcher; loader.UriFetcherFactory is library.Wrapper's, under createStream).
package loader;
import android.net.Uri;
import fetch.DataFetcher;

public interface LocalUriFetcherFactory {
    DataFetcher p(Uri uri);
}
