// Stand-in for androidx.core's font provider query wrapper (FontProvider.ContentQueryWrapper) as TaggedPayloadHandler
// implements it: query named j, close. fonts.ContentQueryWrapper is the same interface as library.Wrapper implements it.
package fonts;
import android.database.Cursor;
import android.net.Uri;

public interface FontQueryWrapper {
    Cursor j(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
