// Stand-in for AndroidX viewbinding's ViewBindings.findChildViewById (not served here) under the
// obfuscated name some screens use (O1.a_2.i); androidx.viewbinding.ViewBindings does the work.
package O1;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class a_2 {
    private a_2() {
    }

    public static <T extends View> T i(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
