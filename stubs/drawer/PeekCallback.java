// Stand-in for DrawerLayout's edge drag callback as the peek runnable reads it (its drag helper, gravity, layout; the drawer lookup by gravity).
package drawer;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class PeekCallback {
    public EdgeDragHelper dragHelper;
    public int gravity;
    public DrawerLayout drawerLayout;
    public boolean childrenCanceledTouch;

    /** The drawer child of the layout at this absolute gravity (3 left, 5 right), or null. */
    public static View findDrawer(DrawerLayout layout, int gravity) {
        int absolute = Gravity.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(layout)) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            int childGravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            // Uses each child's own layout direction; DrawerLayout resolves gravity with the
            // layout's direction.
            if ((Gravity.getAbsoluteGravity(childGravity, ViewCompat.getLayoutDirection(child)) & Gravity.HORIZONTAL_GRAVITY_MASK) == absolute) {
                return child;
            }
        }
        return null;
    }
}
