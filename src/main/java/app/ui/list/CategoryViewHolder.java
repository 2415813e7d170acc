/*
 * Row holder for CategoryAdapter that keeps the icon, label and context it binds into, and turns a
 * click on the row into onItemClick with the current adapter position.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.ItemHolder;
import app.ui.listener.ItemClickListener;

public final class CategoryViewHolder extends ItemHolder
    implements View.OnClickListener {
    public ItemClickListener listener;
    public ImageView icon;
    public TextView label;
    public Context context;

    public CategoryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View view) {
        this.listener.onItemClick(this.getAdapterPosition());
    }
}
