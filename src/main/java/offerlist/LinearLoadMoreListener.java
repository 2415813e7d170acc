/*
 * Scroll listener that asks the fragment's presenter for the next page of offers as the
 * single-column list is scrolled. The constructor resets the paging state inherited from
 * EndlessScrollListener. onLoadMore reads the token, category, tab, location flag and optional day
 * key from the fragment, and sends the adapter's content count as the offset.
 */
package offerlist;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.SessionUtils;

import callbacks.DayFilterProvider;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.base.BaseTabActivity;

import app.listener.EndlessScrollListener;

public final class LinearLoadMoreListener extends EndlessScrollListener {

    public final LinearOfferListFragment fragment;

    public LinearLoadMoreListener(LinearOfferListFragment fragment, LinearLayoutManager linearLayoutManager) {
        this.fragment = fragment;
        this.currentPage = 0;
        this.previousTotal = 0;
        this.loading = true;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final boolean onLoadMore() {
        // With no content this returns false and sends nothing, because the first page is
        // requested by OffersFragment.loadOffers.
        int size = this.fragment.adapter.getContentCount();
        if (size > 0) {

            String selectedDays = null;

            boolean dayFilter = fragment.preferences.getBoolean("category_day_filter", false);
            if (dayFilter) {
                DayFilterProvider scrollListener = fragment.filterProvider;
                // This cast requires the host to be a BaseTabActivity whenever the day filter
                // preference is on.
                BaseTabActivity baseTabActivity = (BaseTabActivity) scrollListener;
                selectedDays = baseTabActivity.buildSelectedDaysKey();
            }
            // The count is read again at call time rather than reusing size.
            this.fragment.presenter.loadMoreOffers(SessionUtils.getBearerToken(this.fragment.preferences), this.fragment.categoryId, this.fragment.tabType, this.fragment.adapter.getContentCount(), this.fragment.preferences.getBoolean("location_active", false), selectedDays);
            return true;
        }
        return false;
    }
}
