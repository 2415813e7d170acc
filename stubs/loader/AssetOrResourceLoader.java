// Stand-in for two Glide loaders merged into one class, as the loader factory copies build them: AssetUriLoader (asset manager, kind, fetcher factory) and ResourceLoader (resources, the uri loader it delegates to).
package loader;
import android.content.res.AssetManager;
import android.content.res.Resources;

public class AssetOrResourceLoader implements ModelLoader {
    public AssetManager assets;
    public Resources resources;
    public Object factory;
    public ModelLoader uriLoader;

    public AssetOrResourceLoader(AssetManager assets, int kind, Object factory) {
        this.assets = assets;
        this.factory = factory;
    }

    public AssetOrResourceLoader(Resources resources, ModelLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
