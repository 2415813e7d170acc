/*
 * Holds the top view and eight child views of one offer row. bind looks all eight up once, so a
 * row holder can fill the row without searching the view tree on each bind; the constructor only
 * stores its arguments and checks none of them.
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
 * The views of the list row layout item_offer.
 */
public final class OfferItemBinding implements LayoutBinding {
    public final LinearLayout rootView;
    /**
     * The ImageView and TextView field types match the assignments in bind, so a view of another
     * type under the same id fails there with ClassCastException.
     */
    public final ImageView pictureImage;
    public final TextView offerLineText;
    public final ImageView favouriteIcon;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView categoryText;
    /**
     * defaultBadge and singleUseBadge are bound to offer_badge_multi and offer_badge_single, so
     * their names differ from their ids.
     */
    public final TextView defaultBadge;
    public final TextView singleUseBadge;

    /**
     * Takes the views in the order the fields are declared; swapping two arguments of the same
     * type, such as two of the TextViews, compiles but fills the wrong views.
     */
    public OfferItemBinding(LinearLayout rootView, ImageView pictureImage, TextView offerLineText, ImageView favouriteIcon, TextView titleText, TextView descriptionText, TextView categoryText, TextView defaultBadge, TextView singleUseBadge) {
        this.rootView = rootView;
        this.pictureImage = pictureImage;
        this.offerLineText = offerLineText;
        this.favouriteIcon = favouriteIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.categoryText = categoryText;
        this.defaultBadge = defaultBadge;
        this.singleUseBadge = singleUseBadge;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Checks the ids in field order and stops at the first missing one, throwing
     * NullPointerException whose message adds that id's resource name; for example a layout
     * lacking both offer_title and offer_category reports only offer_title.
     */
    public static OfferItemBinding bind(View rootView) {
        ImageView pictureImage = ViewBindings.findChildViewById(rootView, R.id.offer_picture);
        if (pictureImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.offer_picture)));
        }
        TextView offerLineText = ViewBindings.findChildViewById(rootView, R.id.offer_line);
        if (offerLineText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.offer_line)));
        }
        ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, R.id.offer_favourite);
        if (favouriteIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.offer_favourite)));
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.offer_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.offer_title)));
        }
        TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.offer_description);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.offer_description)));
        }
        TextView categoryText = ViewBindings.findChildViewById(rootView, R.id.offer_category);
        if (categoryText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.offer_category)));
        }
        TextView defaultBadge = ViewBindings.findChildViewById(rootView, R.id.offer_badge_multi);
        if (defaultBadge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.offer_badge_multi)));
        }
        TextView singleUseBadge = ViewBindings.findChildViewById(rootView, R.id.offer_badge_single);
        if (singleUseBadge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.offer_badge_single)));
        }
        // The cast throws ClassCastException if the layout's top view is not a LinearLayout, after
        // all eight lookups have already passed.
        return new OfferItemBinding((LinearLayout) rootView, pictureImage, offerLineText, favouriteIcon, titleText, descriptionText, categoryText, defaultBadge, singleUseBadge);
    }
}
