package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.LayoutBinding;

/**
 * The views of an offer list page (activity_offers_list): the list in its pull-to-refresh layout,
 * and the text shown instead when there is nothing to list.
 */
public final class OffersListBinding implements LayoutBinding {
    public final RelativeLayout root;
    public final TextView emptyImage;
    public final RecyclerView listOffers;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Unlike the row bindings there is no bind method here. The caller finds the four views itself
     * and passes them in, and nothing checks them for null.
     */
    public OffersListBinding(RelativeLayout root, TextView emptyImage, RecyclerView listOffers, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.emptyImage = emptyImage;
        this.listOffers = listOffers;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
