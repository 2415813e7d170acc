// Stand-in for AppCompat's ToolbarActionBar (package-private there) as its menu-populate runnable and menu-mode
// callback read it: window callback, menu, decor toolbar.
package appbar;
import android.view.Menu;
import android.view.Window;

public class ActionBarDelegate {
    public Window.Callback windowCallback;
    public Menu menu;
    public DecorToolbar decorToolbar;

    public Menu getMenu() {
        return menu;
    }

    /** The decor toolbar holder. */
    public static class DecorToolbar {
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
