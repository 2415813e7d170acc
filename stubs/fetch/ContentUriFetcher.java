// Stand-in for Glide's content-URI fetcher (StreamLocalUriFetcher and kin), as the copy builds it: the resolver and URI it would open.
package fetch;
public class ContentUriFetcher implements DataFetcher {
    public final android.content.ContentResolver resolver;
    public final android.net.Uri uri;
    public final int kind;

    public ContentUriFetcher(android.content.ContentResolver resolver, android.net.Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }
}
