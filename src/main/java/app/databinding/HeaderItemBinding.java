package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import app.binding.LayoutBinding;

import is.dorrezo.einkaklubburinn.R;

/**
 * The views of the list row layout item_list_footer.
 */
public final class HeaderItemBinding implements LayoutBinding {
    public final FrameLayout rootView;
    public final View expandedContainer;
    public final View collapsedContainer;

    public HeaderItemBinding(FrameLayout rootView, View expandedContainer, View collapsedContainer) {
        this.rootView = rootView;
        this.expandedContainer = expandedContainer;
        this.collapsedContainer = collapsedContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HeaderItemBinding bind(View rootView) {
        View expandedContainer = ViewBindings.findChildViewById(rootView, R.id.footer_error);
        if (expandedContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.footer_error)));
        }
        View collapsedContainer = ViewBindings.findChildViewById(rootView, R.id.footer_loading);
        if (collapsedContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.footer_loading)));
        }
        return new HeaderItemBinding((FrameLayout) rootView, expandedContainer, collapsedContainer);
    }
}
