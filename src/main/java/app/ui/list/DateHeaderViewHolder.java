/*
 * Holds the month title view that UsedOfferAdapter fills for its header rows.
 */
package app.ui.list;

import android.view.View;
import android.widget.TextView;

import app.recycler.ItemHolder;

public final class DateHeaderViewHolder extends ItemHolder {

    public TextView dateText;

    public DateHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
