/*
 * Passes each frame of a ValueAnimator to one offer detail view, chosen by the type given at
 * construction. Type 0 drives the bottom sheet peek height, type 1 the circles progress, type 2
 * the toolbar background alpha, and any other type the countdown progress. Each branch casts the
 * animated value, so the animator must produce that type; a wrong type throws ClassCastException.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.animation.ValueAnimator;

import app.ui.ConfigHolder;

public final class OfferDetailAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final OfferDetailActivity activity;

    public OfferDetailAnimatorListener(OfferDetailActivity offerDetailActivity, int type) {
        this.type = type;
        this.activity = offerDetailActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                OfferDetailActivity offerDetailActivity = this.activity;
                // The animated value is in dp and is converted to pixels before it is used, so a
                // value of 56 gives a peek height of 56dp on any screen density.
                offerDetailActivity.bottomSheetBehavior.setPeekHeight(ConfigHolder.dpToPx(offerDetailActivity.getApplicationContext(), (Integer) valueAnimator.getAnimatedValue()));
                return;
            case 1:
                // Types 1 and 3 both expect Float values, so their animators must be float
                // animators.
                this.activity.circlesView.setProgress((Float) valueAnimator.getAnimatedValue());
                return;
            case 2:
                // The toolbar background expects an Integer alpha, so its animator must produce
                // ints.
                this.activity.toolbarBackground.setAlpha((Integer) valueAnimator.getAnimatedValue());
                return;
            default:
                this.activity.progressCircleView.setCountdownProgress((Float) valueAnimator.getAnimatedValue());
                return;
        }
    }
}
