/*
 * Holds the icon and name views of one category row, found once by bind; the constructor stores
 * the views it is given without checking them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.binding.LayoutBinding;

import is.dorrezo.einkaklubburinn.R;

/**
 * The views of the list row layout item_category.
 */
public final class CategoryItemBinding implements LayoutBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView nameText;

    public CategoryItemBinding(LinearLayout rootView, ImageView icon, TextView nameText) {
        this.rootView = rootView;
        this.icon = icon;
        this.nameText = nameText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks each view up by id and throws NullPointerException naming the first missing id, so a
     * layout lacking a view fails here rather than when the row is filled.
     */
    public static CategoryItemBinding bind(View rootView) {
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.category_icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.category_icon)));
        }
        TextView nameText = ViewBindings.findChildViewById(rootView, R.id.category_name);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.category_name)));
        }
        // The cast fails with ClassCastException unless the row's top view is a LinearLayout.
        return new CategoryItemBinding((LinearLayout) rootView, icon, nameText);
    }
}
