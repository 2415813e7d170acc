// Stand-in for kotlin's IntrinsicsKt.intercepted, and for AndroidX viewbinding's
// ViewBindings.findChildViewById (not served here), which the screens importing views.ViewFinder
// use; androidx.viewbinding.ViewBindings does that work.
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public class ViewFinder {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The continuation as is: no dispatcher interception here. */
    public static Object intercept(Object continuation) {
        return continuation;
    }
}
