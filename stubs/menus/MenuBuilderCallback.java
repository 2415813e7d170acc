// Stand-in for AppCompat's MenuBuilder.Callback as CallbackHolder implements it: k item selected, y mode change.
package menus;
import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuBuilderCallback {
    boolean k(MenuBuilder menu, MenuItem item);

    void y(MenuBuilder menu);
}
