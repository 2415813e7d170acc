package callbacks;

/**
 * Told by the loading animation (app.ui.ProgressAnimator) when its last cycle has ended after a
 * stop: the screen then hides the overlay, enables its inputs again and goes on to a pending
 * screen, if any.
 */
public interface AnimationCallback {
    /**
     * It comes after the running cycle ends, not at the moment of the stop.
     */
    void onProgressFinished();
}
