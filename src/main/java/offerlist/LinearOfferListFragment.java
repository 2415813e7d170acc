/*
 * Lays the offer list out as one vertical column, using a UsedOfferAdapter and a
 * LinearLayoutManager that is shared with a LinearLoadMoreListener for paging; subclasses still
 * supply isSearchScreen.
 */
package offerlist;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.list.UsedOfferAdapter;

public abstract class LinearOfferListFragment extends OffersFragment {


    @Override
    public final void setupRecyclerView() {

        adapter = new UsedOfferAdapter(null, this, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        loadMoreListener = new LinearLoadMoreListener(this, layoutManager);
        recyclerView.addOnScrollListener(loadMoreListener);
    }
}
