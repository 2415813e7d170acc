// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory, as the CallbackHolder and TaggedPayloadHandler copies implement it (C builds the fetcher).
package loader;
import android.content.res.AssetManager;
import fetch.DataFetcher;

public interface AssetFetcherFactory {
    DataFetcher C(AssetManager manager, String path);
}
