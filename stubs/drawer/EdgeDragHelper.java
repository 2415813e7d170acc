// Stand-in for DrawerLayout's drag helper as the peek runnable uses it (edge size, slide).
package drawer;
import android.view.View;

public class EdgeDragHelper {
    public int edgeSize;

    /**
     * Moves the view at once and returns false, unlike ViewDragHelper, which animates the slide
     * and returns true while it runs.
     */
    public boolean slideViewTo(View view, int left, int top) {
        view.offsetLeftAndRight(left - view.getLeft());
        view.offsetTopAndBottom(top - view.getTop());
        return false;
    }
}
