// Stand-in for androidx CoordinatorLayout.LayoutParams as the insets copy reads it: the child's behavior (private in the real class).
package layout;
public class ChildLayoutParams extends androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
