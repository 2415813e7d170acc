// Stand-in for Material's NavigationMenuPresenter, as the NavigationView insets copy reads it: header, menu view and top padding.
package navigation;
public class NavigationMenuPresenter {
    public int paddingTopDefault;
    public android.view.ViewGroup headerLayout;
    public boolean behindStatusBar = true;
    public android.view.View menuView;
}
