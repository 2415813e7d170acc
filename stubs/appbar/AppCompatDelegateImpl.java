// Stand-in for AppCompat's AppCompatDelegateImpl (package-private there) as the merged copies read it: themed context,
// sub-decor set-up, action bar.
package appbar;
import android.content.Context;

public class AppCompatDelegateImpl {
    public Context context;
    public ActionBar actionBar;

    public Context getActionBarThemedContext() {
        return context;
    }

    /** Ensures the sub-decor: nothing to build here. */
    public void ensureSubDecor() {
    }

    /** The action bar as read (display options, up indicator, its description). */
    public static class ActionBar {
        public androidx.appcompat.app.ActionBar bar;

        public int getDisplayOptions() {
            return bar == null ? 0 : bar.getDisplayOptions();
        }

        public void setHomeActionContentDescription(int resId) {
            if (bar != null) {
                bar.setHomeActionContentDescription(resId);
            }
        }

        public void setHomeAsUpIndicator(android.graphics.drawable.Drawable drawable) {
            if (bar != null) {
                bar.setHomeAsUpIndicator(drawable);
            }
        }
    }
}
