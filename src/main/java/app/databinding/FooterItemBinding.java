/*
 * Holds the error and loading views of a paged list's footer row, found once by bind; the
 * constructor stores its arguments without checking them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import app.binding.LayoutBinding;

import is.dorrezo.einkaklubburinn.R;

/**
 * The views of the list row layout item_list_footer.
 */
public final class FooterItemBinding implements LayoutBinding {
    public final FrameLayout rootView;
    /**
     * Both views are kept as plain View, so a view of any type under these ids binds.
     */
    public final View errorView;
    public final View loadingView;

    public FooterItemBinding(FrameLayout rootView, View errorView, View loadingView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.loadingView = loadingView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up the error view before the loading view and throws NullPointerException naming the
     * first id not found.
     */
    public static FooterItemBinding bind(View rootView) {
        View errorView = ViewBindings.findChildViewById(rootView, R.id.footer_error);
        if (errorView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.footer_error)));
        }
        View loadingView = ViewBindings.findChildViewById(rootView, R.id.footer_loading);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.footer_loading)));
        }
        // Throws ClassCastException unless the top view is a FrameLayout.
        return new FooterItemBinding((FrameLayout) rootView, errorView, loadingView);
    }
}
