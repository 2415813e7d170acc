package app.ui.base;

import android.view.View;

import app.databinding.FooterItemBinding;
import app.recycler.ItemHolder;

/**
 * The footer row of a paged list: the loading view shows while the next page loads, the error
 * view when loading it failed.
 */
public final class FooterViewHolder extends ItemHolder {
    public final BaseOfferAdapter adapter;
    public final View errorView;
    public final View loadingView;

    /**
     * The binding must be the one bound to itemView, as createHolder passes its root.
     */
    public FooterViewHolder(View itemView, BaseOfferAdapter adapter, FooterItemBinding binding) {
        super(itemView);
        this.adapter = adapter;
        this.errorView = binding.errorView;
        this.loadingView = binding.loadingView;
    }
}
