// Stand-in for Glide's internal loader types (merged copies call them; the app loads images through the real Glide): a content-resolver fetcher (kind selects the data type).
package G0;
import android.content.ContentResolver;
import android.net.Uri;

public class a_2 implements e_2 {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    public a_2(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }
}
