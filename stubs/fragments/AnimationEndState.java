// Stand-in for androidx.fragment's animation-end runnable state (DefaultSpecialEffectsController): container, view,
// animation info.
package fragments;
import android.view.View;
import android.view.ViewGroup;

public class AnimationEndState {
    public ViewGroup container;
    public View view;
    public Info animationInfo;

    /** The animation info: its end is told. */
    public interface Info {
        void completeSpecialEffect();
    }
}
