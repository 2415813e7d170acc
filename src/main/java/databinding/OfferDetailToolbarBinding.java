/*
 * Binds the offer detail toolbar layout's views. bind looks up the toolbar, back image, container,
 * title text and favourite icon in that order, and each lookup runs only after the previous one
 * succeeded. ActivityOfferDetailBinding.bind calls it with the included toolbar_layout view. That
 * view must be a FrameLayout, since it is cast to one for the root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.einkaklubburinn.R;

/**
 * The views of the offer detail screen's toolbar (layout offer_detail_toolbar, included as
 * toolbar_layout): the back image, the centred title and the favourite icon.
 */
public final class OfferDetailToolbarBinding {
    public final FrameLayout rootView;
    public final Toolbar toolbar;
    public final ImageView backImage;
    public final FrameLayout container;
    public final TextView toolbarTextView;
    public final ImageView favouriteIcon;

    public OfferDetailToolbarBinding(FrameLayout rootView, Toolbar toolbar, ImageView backImage,
                                     FrameLayout container, TextView toolbarTextView,
                                     ImageView favouriteIcon) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.backImage = backImage;
        this.container = container;
        this.toolbarTextView = toolbarTextView;
        this.favouriteIcon = favouriteIcon;
    }

    /**
     * Returns the FrameLayout that bind was given.
     */
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * id is set before each lookup, so it always holds the id being searched when a lookup fails.
     */
    public static OfferDetailToolbarBinding bind(View rootView) {
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.back_image;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage != null) {
                id = R.id.container;
                FrameLayout container = ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = R.id.toolbar_text_view;
                    TextView toolbarTextView = ViewBindings.findChildViewById(rootView, id);
                    if (toolbarTextView != null) {
                        id = R.id.favourite_icon;
                        ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, id);
                        if (favouriteIcon != null) {
                            // Reached only when all five views are found. The root cast throws a
                            // ClassCastException if the included layout's root isn't a
                            // FrameLayout.
                            return new OfferDetailToolbarBinding((FrameLayout) rootView, toolbar,
                                    backImage, container, toolbarTextView, favouriteIcon);
                        }
                    }
                }
            }
        }
        // Only a null lookup leads here. The message names the first missing id, and later ids are
        // never searched.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
