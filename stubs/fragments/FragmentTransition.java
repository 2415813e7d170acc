// Stand-in for androidx.fragment's FragmentTransition helper (package-private there): sets the views' visibility.
package fragments;
import android.view.View;
import java.util.ArrayList;

public class FragmentTransition {
    public static void setViewVisibility(ArrayList views, int visibility) {
        if (views == null) {
            return;
        }
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}
