// Stand-in for AppCompat's internal menu callback (item selected, mode change).
package k;
import android.view.MenuItem;

public interface i_2 {
    boolean k(k_2 menu, MenuItem item);

    void y(k_2 menu);
}
