// Stand-in for androidx.core's font provider query wrapper (query, close).
package N;
import android.database.Cursor;
import android.net.Uri;

public interface t_2 {
    Cursor j(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
