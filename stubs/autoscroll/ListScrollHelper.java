// Stand-in for androidx.core's ListViewAutoScrollHelper state as the scroll runnable reads it.
package autoscroll;
import android.view.View;
import android.widget.ListView;

public class ListScrollHelper {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public final Scroller scroller = new Scroller();
    public View target;
    public ListView list;

    /** Whether scrolling is still wanted: only while animating here. */
    public boolean shouldAnimate() {
        return animating;
    }
}
