/*
 * Watches a view's layout and, when any of its four edges moved, posts an IndexedRunnable bound to
 * the carousel layout manager.
 */
package carousel.support;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import tasks.IndexedRunnable;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager carousel;

    public CarouselLayoutListener(CarouselLayoutManager layoutManager) {
        this.carousel = layoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CarouselLayoutManager layoutManager = this.carousel;
        // Throws NullPointerException on a null manager even when nothing moved.
        layoutManager.getClass();
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            // Posting defers the work until after the current layout pass.
            view.post(new IndexedRunnable(20, layoutManager));
        }
    }
}
