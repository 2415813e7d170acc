// Stand-in for Glide's internal loader types (merged copies call them; the app loads images through the real Glide): a local-uri fetcher factory.
package M0;
import android.net.Uri;

public interface C_2 {
    G0.e_2 p(Uri uri);
}
