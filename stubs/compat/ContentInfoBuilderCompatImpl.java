// Stand-in for androidx.core's ContentInfoCompat.BuilderCompatImpl as CallbackHolder implements it: c build, h extras,
// i link uri, q flags.
package compat;
import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilderCompatImpl {
    ContentInfoCompat c();

    void h(Bundle extras);

    void i(Uri uri);

    void q(int flags);
}
