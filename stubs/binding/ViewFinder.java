// Stand-in for AndroidX viewbinding's ViewBindings (not served here) under the name the screens
// importing binding.ViewFinder use; androidx.viewbinding.ViewBindings does the work.
package binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
