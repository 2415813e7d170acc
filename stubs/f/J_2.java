// Stand-in for AppCompat's ToolbarActionBar internals as a merged callback reads them: the decor toolbar (overflow shown) and the window callback.
package f;
import android.view.Window;

public class J_2 {
    public Decor c;
    public Window.Callback d;

    /** The decor toolbar holder. */
    public static class Decor {
        public androidx.appcompat.widget.Toolbar toolbarHolder;
        public Toolbar a;
    }

    /** The toolbar, asked whether its overflow menu shows. */
    public static class Toolbar {
        public androidx.appcompat.widget.Toolbar toolbar;

        public boolean p() {
            return toolbar != null && toolbar.isOverflowMenuShowing();
        }
    }
}
