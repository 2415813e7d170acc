// Stand-in for Glide's internal loader types (merged copies call them; the app loads images through the real Glide): an asset fetcher factory.
package M0;
import android.content.res.AssetManager;

public interface a_2 {
    G0.e_2 C(AssetManager manager, String path);
}
