// Stand-in for an AppCompat internal callback TaggedPayloadHandler implements: y the menu's mode changed (as
// MenuBuilder.Callback names it), w a notice without arguments.
package menus;

import androidx.appcompat.view.menu.MenuBuilder;
public interface MenuModeListener {
    void y(MenuBuilder menu);

    void w();
}
