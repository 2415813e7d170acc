// Stand-in for androidx.core's InputContentInfoCompat impl before API 25 (content uri, description, link uri; kind).
package compat;
import android.content.ClipDescription;
import android.net.Uri;

public class InputContentInfoCompatBaseImpl {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public InputContentInfoCompatBaseImpl(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }
}
