// Stands in for AndroidX viewbinding's androidx.viewbinding.ViewBindings (the
// androidx.databinding:viewbinding artifact is not served here): only findChildViewById.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks views up below a binding's root view.
 */
public final class ViewBindings {

    private ViewBindings() { }

    /**
     * The first descendant of rootView with this id, searching child by child; rootView itself is
     * never matched. Null when rootView is not a ViewGroup or nothing has the id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(final View rootView, final int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        final ViewGroup rootViewGroup = (ViewGroup) rootView;
        final int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
