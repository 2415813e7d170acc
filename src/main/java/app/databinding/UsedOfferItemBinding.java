/*
 * Holds the top view and five child views of one used-offer row, looked up once by bind so a row
 * holder can fill them without searching again; the constructor stores its arguments unchecked.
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
 * The views of the list row layout item_used_offer.
 */
public final class UsedOfferItemBinding implements LayoutBinding {
    public final LinearLayout rootView;
    /**
     * defaultIcon and singleUseIcon are bound to used_icon_multi and used_icon_single; bind
     * requires both, so the layout must hold each of them.
     */
    public final ImageView defaultIcon;
    public final ImageView singleUseIcon;
    /**
     * offerLineText comes from used_offer_line, not the offer_line id that OfferItemBinding uses,
     * so the two row layouts keep separate ids.
     */
    public final TextView offerLineText;
    public final TextView titleText;
    public final TextView dateText;

    /**
     * Arguments follow field order; the three TextViews share a type, so swapping them compiles
     * but shows text in the wrong place.
     */
    public UsedOfferItemBinding(LinearLayout rootView, ImageView defaultIcon, ImageView singleUseIcon, TextView offerLineText, TextView titleText, TextView dateText) {
        this.rootView = rootView;
        this.defaultIcon = defaultIcon;
        this.singleUseIcon = singleUseIcon;
        this.offerLineText = offerLineText;
        this.titleText = titleText;
        this.dateText = dateText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks the ids up in field order and throws NullPointerException naming the first missing
     * one; later ids are not checked once one fails.
     */
    public static UsedOfferItemBinding bind(View rootView) {
        ImageView defaultIcon = ViewBindings.findChildViewById(rootView, R.id.used_icon_multi);
        if (defaultIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.used_icon_multi)));
        }
        ImageView singleUseIcon = ViewBindings.findChildViewById(rootView, R.id.used_icon_single);
        if (singleUseIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.used_icon_single)));
        }
        TextView offerLineText = ViewBindings.findChildViewById(rootView, R.id.used_offer_line);
        if (offerLineText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.used_offer_line)));
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.used_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.used_title)));
        }
        TextView dateText = ViewBindings.findChildViewById(rootView, R.id.used_date);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.used_date)));
        }
        // Throws ClassCastException unless the row's top view is a LinearLayout.
        return new UsedOfferItemBinding((LinearLayout) rootView, defaultIcon, singleUseIcon, offerLineText, titleText, dateText);
    }
}
