// Stand-in for AppCompat's MenuBuilder as a menu whose updates pause.
package menus;
public interface ItemMenu {
    void pauseUpdates();

    void resumeUpdates();
}
