package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters: subclasses make a row holder for a view type and fill it for a
 * position.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
    public abstract ItemHolder createHolder(RecyclerView recyclerView, int viewType);

    public abstract void bindHolder(ItemHolder holder, int position);

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is cast to RecyclerView, so these adapters work only when a RecyclerView
        // itself is the parent.
        return createHolder((RecyclerView) parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bindHolder(holder, position);
    }
}
