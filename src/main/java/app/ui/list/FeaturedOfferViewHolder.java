package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.ItemHolder;
import app.ui.listener.ItemClickListener;

/**
 * Used-offer row holder; icon and secondaryIcon show the default and single-use markers.
 */
public final class FeaturedOfferViewHolder extends ItemHolder implements View.OnClickListener {
    public ItemClickListener listener;
    public ImageView icon;
    public ImageView secondaryIcon;
    public TextView title;
    public TextView price;
    public TextView description;

    public FeaturedOfferViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View view) {
        this.listener.onItemClick(this.getAdapterPosition());
    }
}
