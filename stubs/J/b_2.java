// Stand-in for a library view command interface the merged copies implement.
package J;
import android.view.View;

public interface b_2 {
    boolean g(View view);

    boolean o();
}
