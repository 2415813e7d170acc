// Stand-in for androidx CoordinatorLayout's insets state as the delegate copy reads it: D = the last insets, E = whether a top inset is drawn (both private in the real class).
package widget;
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public view.WindowInsetsState D;
    public boolean E;

    public CoordinatorLayout(android.content.Context context) {
        super(context);
    }
}
