/*
 * Paging scroll listener for the two-column staggered grid. It resets the inherited page counter,
 * previous total and loading flag on construction. onLoadMore sends a load-more request through
 * the fragment's presenter with the adapter's content count as offset, the stored location flag,
 * and the selected-days key when the day filter is on.
 */
package offerlist;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.SessionUtils;

import callbacks.DayFilterProvider;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.base.BaseTabActivity;

import app.listener.EndlessScrollListener;

public final class StaggeredLoadMoreListener extends EndlessScrollListener {

    public final StaggeredOfferListFragment fragment;

    public StaggeredLoadMoreListener(StaggeredOfferListFragment fragment, StaggeredGridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.currentPage = 0;
        this.previousTotal = 0;
        this.loading = true;
        this.layoutManager = layoutManager;
    }

    @Override
    public final boolean onLoadMore() {
        // An empty list returns false without a request; the first page comes from
        // OffersFragment.loadOffers instead.
        int size = this.fragment.adapter.getContentCount();
        if (size > 0) {
            String selectedDays = null;

            boolean dayFilter = fragment.preferences.getBoolean("category_day_filter", false);
            if (dayFilter) {
                // When the day filter is on, the host must implement DayFilterProvider and be a
                // BaseTabActivity, otherwise the key cannot be built.
                DayFilterProvider scrollListener = fragment.filterProvider;
                BaseTabActivity baseTabActivity = (BaseTabActivity) scrollListener;
                selectedDays = baseTabActivity.buildSelectedDaysKey();
            }
            this.fragment.presenter.loadMoreOffers(SessionUtils.getBearerToken(this.fragment.preferences), this.fragment.categoryId, this.fragment.tabType, this.fragment.adapter.getContentCount(), this.fragment.preferences.getBoolean("location_active", false), selectedDays);
            // Returning true tells EndlessScrollListener that a request was sent.
            return true;
        }
        return false;
    }
}
