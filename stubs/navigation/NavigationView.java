// Stand-in for Material's NavigationView as the insets copy reads it (its menu presenter y, which the real class keeps private).
package navigation;
public class NavigationView extends ScrimInsetsLayout {
    public final NavigationMenuPresenter y = new NavigationMenuPresenter();

    public NavigationView(android.content.Context context) {
        super(context);
        y.headerLayout = new android.widget.LinearLayout(context);
        y.menuView = new android.view.View(context);
    }
}
