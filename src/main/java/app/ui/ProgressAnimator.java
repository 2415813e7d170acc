/*
 * Drives a four-segment progress indicator from one 1.8-second animator. Each frame, every segment
 * gets a progress value from the same clamped curve, shifted in time. After a cycle ends, a
 * restart task is posted unless the indicator was stopped. Once it stops, the callback hears
 * onProgressFinished, either from the animator's cancel or end event, or from stop when no cycle
 * is running.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.widget.FrameLayout;

import callbacks.AnimationCallback;

import is.dorrezo.einkaklubburinn.R;

import progress.SegmentView;

/**
 * Progress animator
 */
public final class ProgressAnimator implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    public final SegmentView dotOne;

    public final SegmentView dotTwo;

    public final SegmentView dotThree;

    public final SegmentView dotFour;

    /**
     * Kind 0 calls animator.start, so posting this task begins the next cycle.
     */
    public final DispatchTask restartRunnable = new DispatchTask(0, this);

    /**
     * Created in the constructor, so it posts to the looper of the thread that built this object.
     */
    public final Handler handler;

    public final ValueAnimator animator;

    public final AnimationCallback callback;

    public boolean cancelled;

    public ProgressAnimator(final Context context, final FrameLayout container, final int widthAndHeight, final AnimationCallback callback) {
        this.dotOne = new SegmentView(context, context.getResources().getColor(R.color.accent), new Point(0, widthAndHeight), new Point(0, 0));
        this.dotTwo = new SegmentView(context, context.getResources().getColor(R.color.progress_dot_two), new Point(widthAndHeight, widthAndHeight), new Point(0, widthAndHeight));
        this.dotThree = new SegmentView(context, context.getResources().getColor(R.color.progress_dot_three), new Point(widthAndHeight, 0), new Point(widthAndHeight, widthAndHeight));
        this.dotFour = new SegmentView(context, context.getResources().getColor(R.color.progress_dot_four), new Point(0, 0), new Point(widthAndHeight, 0));
        container.addView(this.dotOne);
        container.addView(this.dotTwo);
        container.addView(this.dotThree);
        container.addView(this.dotFour);
        this.dotOne.requestLayout();
        container.requestLayout();
        container.invalidate();
        // Starts as true, so an animation end seen before start reports finished instead of
        // restarting.
        this.cancelled = true;
        this.callback = callback;
        (this.animator = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f }))
                .setDuration(1800L);
        this.animator.addUpdateListener(this);
        this.animator.addListener(this);
        this.handler = new Handler();
    }

    public final void start() {
        this.cancelled = false;
        this.animator.start();
    }

    public final void stop() {
        // Between two cycles no end is coming, so finished is reported here instead.
        final boolean betweenCycles = !this.cancelled && !this.animator.isStarted();
        this.cancelled = true;
        // Removes a restart still waiting in the handler so no new cycle begins after a stop.
        this.handler.removeCallbacks(this.restartRunnable);
        if (betweenCycles) {
            this.callback.onProgressFinished();
        }
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        this.callback.onProgressFinished();
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        if (!this.cancelled) {
            // A 1 ms delayed post restarts the cycle on the handler's thread after the end
            // callback returns.
            this.handler.postDelayed(this.restartRunnable, 1L);
        } else {
            this.callback.onProgressFinished();
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // Worked values for the first term: n = 0 gives 0; n = 0.125 reaches the clamp of 0.5,
        // which holds until n = 0.5; the term falls back to 0 at n = 0.625. Each later term is the
        // same shape 0.125 later.
        final double n = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Each segment follows the same clamped ramp, shifted by an eighth of the cycle
        final double[] array = {
                Math.max(Math.min(1.25 - Math.abs(4.0 * n - 1.25), 0.5), 0.0),
                Math.max(Math.min(1.25 - Math.abs(4.0 * (n - 0.125) - 1.25), 0.5), 0.0),
                Math.max(Math.min(1.25 - Math.abs(4.0 * (n - 0.25) - 1.25), 0.5), 0.0),
                Math.max(Math.min(1.25 - Math.abs(4.0 * (n - 0.375) - 1.25), 0.5), 0.0)
        };
        // The term with the largest shift drives dotOne, and the other three drive the next dots
        // in order.
        this.dotOne.setProgress((float)array[3]);
        this.dotTwo.setProgress((float)array[0]);
        this.dotThree.setProgress((float)array[1]);
        this.dotFour.setProgress((float)array[2]);
    }
}
