// Stand-in for androidx.core's AccessibilityViewCommand as TaggedPayloadHandler implements it (DrawerLayout's dismiss
// action): g performs it on the view; o (true there).
package view;
import android.view.View;

public interface AccessibilityViewCommand {
    boolean g(View view);

    boolean o();
}
