// Stand-in for the library sheet host whose panel ColorAnimationListener mode 4 redraws (its
// panel state, an appbar.PanelState); a merged library class no caller in the app builds.
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

public class PanelAnimationHost {
    public Object panelState;
}
