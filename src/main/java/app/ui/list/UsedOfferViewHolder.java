package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.ItemHolder;
import app.ui.listener.ItemClickListener;

/**
 * Used-offer row holder: the default or single-use marker, the offer line, the title and the
 * used date.
 */
public final class UsedOfferViewHolder extends ItemHolder implements View.OnClickListener {
    public ItemClickListener listener;
    public ImageView defaultIcon;
    public ImageView singleUseIcon;
    public TextView offerLine;
    public TextView title;
    public TextView date;

    public UsedOfferViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View view) {
        // getAdapterPosition is -1 while the row is being removed, and BaseOfferAdapter passes a
        // null offer for it. The listener must be set before the first tap.
        this.listener.onItemClick(this.getAdapterPosition());
    }
}
