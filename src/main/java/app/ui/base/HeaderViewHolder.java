package app.ui.base;

import android.view.View;

import app.databinding.HeaderItemBinding;
import app.recycler.ItemHolder;

/**
 * The footer row of a paged list: the collapsed container shows while the next page loads, the
 * expanded one when loading it failed.
 */
public final class HeaderViewHolder extends ItemHolder {
    public final OfferListAdapterState adapter;
    public final View expandedContainer;
    public final View collapsedContainer;

    public HeaderViewHolder(View itemView, OfferListAdapterState adapter, HeaderItemBinding binding) {
        super(itemView);
        this.adapter = adapter;
        this.expandedContainer = binding.expandedContainer;
        this.collapsedContainer = binding.collapsedContainer;
    }
}
