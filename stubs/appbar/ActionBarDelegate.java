// Stand-in for AppCompat's ToolbarActionBar as its menu-populate runnable reads it (window callback, menu).
package appbar;
import android.view.Menu;
import android.view.Window;

public class ActionBarDelegate {
    public Window.Callback windowCallback;
    public Menu menu;

    public Menu getMenu() {
        return menu;
    }
}
