// Stand-in for DrawerLayout's layout params as the peek runnable marks them.
package drawer;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerLayoutParams extends DrawerLayout.LayoutParams {
    public boolean peeking;

    public DrawerLayoutParams(int width, int height) {
        super(width, height);
    }
}
