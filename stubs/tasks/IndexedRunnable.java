// Stand-in for a merged Runnable of the libraries (one class, an index choosing what runs), under the name
// carousel.support.CarouselLayoutListener posts. Only the case that caller uses: 20, posted when a carousel's
// bounds moved, asks the carousel's layout manager to lay its items out again.
package tasks;

import androidx.recyclerview.widget.RecyclerView;

public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object target;

    public IndexedRunnable(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        if (this.index == 20) {
            ((RecyclerView.LayoutManager) this.target).requestLayout();
        }
    }
}
