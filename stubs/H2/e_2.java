// Stand-in for androidx.core's API 31 ContentInfo helpers: they call the platform ContentInfo.Builder.
package H2;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public class e_2 {
    public static ContentInfo.Builder f(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void j(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void k(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void l(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
