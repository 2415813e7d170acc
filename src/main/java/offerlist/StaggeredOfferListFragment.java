package offerlist;

import V0.ManagerFragment;
import V0.ManagerRetriever;

import W2.Preconditions;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.G_2;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import is.dorrezo.einkaklubburinn.Constants;

import app.ui.list.OfferAdapter;

public abstract class StaggeredOfferListFragment extends OffersFragment {

    @Override
    public final void setupRecyclerView() {

        boolean fragmentVisible = false;
        // BOTH and FAVOURITE tabs get the multi-column adapter; tabType must already be read from
        // the arguments.
        boolean multiColumns = tabType == Constants.TabType.BOTH || tabType == Constants.TabType.FAVOURITE;

        // Obtain a Glide request manager tied to this fragment, or to the application off the main thread
        ManagerRetriever retriever = Glide.c(this.s());
        // Runs from onViewCreated, so s() is set. Calling this before attach or after destroy
        // fails here.
        Preconditions.checkNotNull(this.s(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
        RequestManager requestManager;
        // Off the main thread the manager is tied to the application context, so its loads ignore
        // this fragment's lifecycle.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            requestManager = retriever.get(this.s().getApplicationContext());
        } else {
            G_2 fragmentManager = q();
            Context context = s();
            if (D() && !E()) {
                View view = W;
                if (view != null && view.getWindowToken() != null && W.getVisibility() == View.VISIBLE) {
                    fragmentVisible = true;
                }
            }
            // The request manager is stored on the manager fragment and created only once, so
            // later setups reuse it.
            ManagerFragment managerFragment = retriever.getManagerFragment(fragmentManager, this, fragmentVisible);
            requestManager = managerFragment.requestManager;
            if (requestManager == null) {
                Glide glide = Glide.b(context);
                requestManager = managerFragment.requestManager = new RequestManager(glide, managerFragment.lifecycle, managerFragment.treeNode, context);
            }
        }

        adapter = new OfferAdapter(requestManager, this, multiColumns);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager();
        layoutManager.t0();
        layoutManager.e1();
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        recyclerView.i(new com.google.android.material.datepicker.h_2(2, this));

        // Created after the adapter is set, because onLoadMore reads fragment.adapter.
        loadMoreListener = new StaggeredLoadMoreListener(this, layoutManager);
        recyclerView.j(loadMoreListener);
    }
}
