package app.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when a list is scrolled near its end. previousTotal is the row count
 * when the last page was asked for; loading stays set until the count grows past it.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * How many rows may remain below the last visible one before the next page is asked for.
     */
    public static final int VISIBLE_THRESHOLD = 5;

    public int currentPage;
    public int previousTotal;
    public boolean loading;
    public RecyclerView.LayoutManager layoutManager;

    /**
     * Asks for the next page; false when there was nothing to page from.
     */
    public abstract boolean onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // layoutManager must be set before the first scroll event, or this line throws.
        int total = layoutManager.getItemCount();
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        // With 20 rows and a threshold of 5, a page is asked for once the last visible position
        // reaches 15, since 15 + 5 >= 20.
        if (!loading && lastVisiblePosition() + VISIBLE_THRESHOLD >= total) {
            // When onLoadMore returns false, loading stays clear, so the next scroll event asks
            // again.
            if (onLoadMore()) {
                currentPage++;
                loading = true;
            }
        }
    }

    public int lastVisiblePosition() {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Stays -1 when no column has a visible row.
            int last = -1;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Any other manager must be a LinearLayoutManager or a subclass of it, or the cast throws.
        return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }
}
