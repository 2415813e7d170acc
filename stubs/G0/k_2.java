// Stand-in for Glide's internal loader types (merged copies call them; the app loads images through the real Glide): an asset-path fetcher (kind selects the data type).
package G0;
import android.content.res.AssetManager;

public class k_2 implements e_2 {
    public final AssetManager manager;
    public final String path;
    public final int kind;

    public k_2(AssetManager manager, String path, int kind) {
        this.manager = manager;
        this.path = path;
        this.kind = kind;
    }
}
