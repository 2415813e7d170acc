package offerlist;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import is.dorrezo.einkaklubburinn.Constants;

import app.ui.list.OfferAdapter;

import lists.RowSpacingDecoration;

public abstract class StaggeredOfferListFragment extends OffersFragment {

    @Override
    public final void setupRecyclerView() {

        // BOTH and FAVOURITE tabs show the usage badges; tabType must already be read from the
        // arguments.
        boolean showUsage = tabType == Constants.TabType.BOTH || tabType == Constants.TabType.FAVOURITE;

        // A Glide request manager tied to this fragment's lifecycle. Runs from onViewCreated, so
        // the fragment is attached.
        RequestManager requestManager = Glide.with(this);

        adapter = new OfferAdapter(requestManager, this, showUsage);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RowSpacingDecoration(2, this));

        // Created after the adapter is set, because onLoadMore reads fragment.adapter.
        loadMoreListener = new StaggeredLoadMoreListener(this, layoutManager);
        recyclerView.addOnScrollListener(loadMoreListener);
    }
}
