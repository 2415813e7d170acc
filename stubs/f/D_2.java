// Stand-in for AppCompat's delegate internals (AppCompatDelegateImpl) as the merged copies read them: themed context, sub-decor set-up, action bar.
package f;
import android.content.Context;

public class D_2 {
    public Context context;
    public ActionBar E;

    public Context x() {
        return context;
    }

    /** Ensures the sub-decor: nothing to build here. */
    public void C() {
    }

    /** The action bar as read (display options, up indicator, its description). */
    public static class ActionBar {
        public androidx.appcompat.app.ActionBar bar;

        public int q() {
            return bar == null ? 0 : bar.getDisplayOptions();
        }

        public void Q(int resId) {
            if (bar != null) {
                bar.setHomeActionContentDescription(resId);
            }
        }

        public void R(android.graphics.drawable.Drawable drawable) {
            if (bar != null) {
                bar.setHomeAsUpIndicator(drawable);
            }
        }
    }
}
