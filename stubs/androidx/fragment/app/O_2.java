// Stand-in for androidx.fragment's FragmentTransition helper: sets the views' visibility.
package androidx.fragment.app;
import android.view.View;
import java.util.ArrayList;

public class O_2 {
    public static void a(ArrayList views, int visibility) {
        if (views == null) {
            return;
        }
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}
