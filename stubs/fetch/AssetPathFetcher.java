// Stand-in for Glide's AssetPathFetcher (StreamAssetPathFetcher and kin), as the asset fetcher factory copies build it: the asset manager and path it would open (kind selects the data type).
package fetch;
import android.content.res.AssetManager;

public class AssetPathFetcher implements DataFetcher {
    public final AssetManager manager;
    public final String path;
    public final int kind;

    public AssetPathFetcher(AssetManager manager, String path, int kind) {
        this.manager = manager;
        this.path = path;
        this.kind = kind;
    }
}
