// Stand-in for androidx.core's input content info before API 25 (content uri, description, link uri; kind).
package h1;
import android.content.ClipDescription;
import android.net.Uri;

public class l_2 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public l_2(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }
}
