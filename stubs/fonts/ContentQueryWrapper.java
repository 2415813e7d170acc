// Stand-in for androidx.core's font provider query wrapper (FontProvider.ContentQueryWrapper), as the copy implements it.
package fonts;
public interface ContentQueryWrapper {
    android.database.Cursor query(android.net.Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
