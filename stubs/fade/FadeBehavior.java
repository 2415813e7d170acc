// Stand-in for a library fade behaviour (the view it fades) that ColorAnimationListener's default
// mode animates, a merged library class that can't be had here under this name.
package fade;

import android.view.View;

public class FadeBehavior {
    public View fadeView;
}
