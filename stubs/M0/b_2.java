// Stand-in for Glide's internal loader types (merged copies call them; the app loads images through the real Glide): the asset-uri / resource loader (merged).
package M0;
import android.content.res.AssetManager;
import android.content.res.Resources;

public class b_2 implements q_2 {
    public AssetManager assets;
    public Resources resources;
    public Object factory;
    public q_2 uriLoader;

    public b_2(AssetManager assets, int kind, Object factory) {
        this.assets = assets;
        this.factory = factory;
    }

    public b_2(Resources resources, q_2 uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
