/*
 * Keeps the views of one offer row, which OfferAdapter.createHolder assigns and bindHolder fills.
 * As the row's click listener, it passes its current adapter position, which can be -1 during
 * removal, to its ItemClickListener.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.ItemHolder;
import app.ui.listener.ItemClickListener;

public final class OfferViewHolder extends ItemHolder
    implements View.OnClickListener {
    public ItemClickListener listener;
    public ImageView icon;
    public TextView offerLine;
    public ImageView favouriteIcon;
    public TextView title;
    public TextView description;
    public TextView category;
    public TextView defaultBadge;
    public TextView singleUseBadge;

    public OfferViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View view) {
        this.listener.onItemClick(this.getAdapterPosition());
    }
}
