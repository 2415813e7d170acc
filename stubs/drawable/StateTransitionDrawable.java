// Stand-in for a library drawable that updates its state and redraws.
package drawable;
import android.graphics.drawable.ColorDrawable;

public class StateTransitionDrawable extends ColorDrawable {
    public boolean state;

    public void updateState(boolean state) {
        this.state = state;
    }
}
