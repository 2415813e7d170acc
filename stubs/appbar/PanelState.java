// Stand-in for the state of a library sheet panel (its view) that ColorAnimationListener mode 4
// reads, a merged library class that can't be had here under this name.
package appbar;

import android.view.View;

public class PanelState {
    public View view;
}
