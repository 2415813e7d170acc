// Stand-in for another of Glide's LocalUriFetcher kinds (kind selects which), as the CallbackHolder copy builds it: the URI and the resolver it would open.
package fetch;
import android.content.ContentResolver;
import android.net.Uri;

public class LocalUriFetcher implements DataFetcher {
    public final int kind;
    public final Uri uri;
    public final ContentResolver resolver;

    public LocalUriFetcher(int kind, Uri uri, ContentResolver resolver) {
        this.kind = kind;
        this.uri = uri;
        this.resolver = resolver;
    }
}
