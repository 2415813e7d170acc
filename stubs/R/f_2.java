// Stand-in for androidx.core's input content info on API 25 and later (content uri, description, link uri).
package R;
import android.content.ClipDescription;
import android.net.Uri;

public class f_2 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public f_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
