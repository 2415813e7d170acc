// Stand-in for androidx.fragment's animation end runnable state (container, view, animation info).
package androidx.fragment.app;
import android.view.View;
import android.view.ViewGroup;

public class e_2 {
    public ViewGroup b;
    public View c;
    public Info d;

    /** The animation info: its end is told. */
    public interface Info {
        void d();
    }
}
