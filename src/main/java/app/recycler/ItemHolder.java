package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the app's lists.
 */
public abstract class ItemHolder extends RecyclerView.ViewHolder {
    /**
     * The row's view goes straight to RecyclerView.ViewHolder, which rejects null.
     */
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
