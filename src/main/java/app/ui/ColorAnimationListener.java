/*
 * A single animator update listener class serves several unrelated animations. The mode, set at
 * construction, picks which setter receives each frame's value, and the target is cast to the type
 * that mode needs. An instance is attached to a ValueAnimator and called once per frame, and it
 * keeps no other state between frames.
 */
package app.ui;

import fade.FadeAnimation;
import fade.FadeBehavior;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.Window;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;

import appbar.PanelState;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.PanelAnimationHost;

/**
 * Applies an animator's value by mode: 0 a tab indicator colour, 1 the status bar colour, 2 a
 * background colour, 3 the drawer scrim's alpha, 4 redraws a sheet panel's parent, and any other
 * mode a fade's alpha.
 */
public final class ColorAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Selects the branch in onAnimationUpdate; any value other than 0 to 4 falls through to the
     * fade branch.
     */
    public final int mode;

    /**
     * Its runtime type must match mode, or the cast in onAnimationUpdate throws ClassCastException
     * on the first frame.
     */
    public final Object target;

    public ColorAnimationListener(final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (mode) {
            case 4:
                ((View)((PanelState)((PanelAnimationHost)target).panelState).view.getParent()).invalidate();
                return;
            case 3:
                ((DrawerLayout)target).setScrimColor(androidx.core.graphics.ColorUtils.setAlphaComponent(-1728053248, com.google.android.material.animation.AnimationUtils.lerp(android.graphics.Color.alpha(-1728053248), 0, valueAnimator.getAnimatedFraction())));
                return;
            case 2:
                ((View)target).setBackgroundColor(((Integer)valueAnimator.getAnimatedValue()).intValue());
                return;
            case 1:
                ((Window)target).setStatusBarColor(((Integer)valueAnimator.getAnimatedValue()).intValue());
                return;
            case 0:
                ((TabLayout)target).setSelectedTabIndicatorColor(((Integer)valueAnimator.getAnimatedValue()).intValue());
                return;
            default:
                final FadeBehavior fadeBehavior = (FadeAnimation)target;
                // Here the animator must produce Float values.
                fadeBehavior.fadeView.setAlpha(((Float)valueAnimator.getAnimatedValue()).floatValue());
        }
    }

    /**
     * Always uses mode 4; the panel view is looked up through the host on each frame, not stored
     * here.
     */
    public ColorAnimationListener(final PanelAnimationHost target, final View view) {
        this.mode = 4;
        this.target = target;
    }
}
