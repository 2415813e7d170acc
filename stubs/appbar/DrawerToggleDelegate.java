// Stand-in for AppCompat's ActionBarDrawerToggle.Delegate as TaggedPayloadHandler implements it: B up indicator,
// c description, h indicator and description, m themed context, u whether navigation shows.
package appbar;
import android.content.Context;
import android.graphics.drawable.Drawable;

public interface DrawerToggleDelegate {
    Drawable B();

    void c(int resId);

    void h(Drawable drawable, int resId);

    Context m();

    boolean u();
}
