// Stand-in for Material's ScrimInsetsFrameLayout, as the NavigationView insets copy reads it: its insets and foreground.
package navigation;
public class ScrimInsetsLayout extends android.widget.FrameLayout {
    public android.graphics.Rect insets;
    public android.graphics.drawable.Drawable insetForeground;

    public ScrimInsetsLayout(android.content.Context context) {
        super(context);
    }
}
