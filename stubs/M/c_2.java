// Stand-in for androidx.core's ContentInfoCompat builder interface (build, extras, link uri, flags).
package M;
import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    f_2 c();

    void h(Bundle extras);

    void i(Uri uri);

    void q(int flags);
}
