// Stand-in for Glide's internal loader types (merged copies call them; the app loads images through the real Glide): a local-uri fetcher (kind selects the data type).
package G0;
import android.content.ContentResolver;
import android.net.Uri;

public class n_2 implements e_2 {
    public final int kind;
    public final Uri uri;
    public final ContentResolver resolver;

    public n_2(int kind, Uri uri, ContentResolver resolver) {
        this.kind = kind;
        this.uri = uri;
        this.resolver = resolver;
    }
}
