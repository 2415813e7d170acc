/*
 * Inflates or binds the activity_offer_detail layout and keeps its views in final fields. The
 * one-argument inflate calls the three-argument one with no parent. That one inflates the root,
 * adds it to the parent when asked, and hands it to bind. bind looks up a fixed list of ids, fails
 * on the first one it can't find, and casts the results by position into the constructor. The
 * toolbar is built as its own nested binding from the included view through
 * OfferDetailToolbarBinding.bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.presentation.ui.views.CircleView;
import is.dorrezo.einkaklubburinn.presentation.ui.views.CirclesView;

/**
 * The views of the offer detail screen (layout activity_offer_detail): the toolbar, the offer's
 * details, the dimming overlay and the bottom sheet that activates the offer.
 */
public final class ActivityOfferDetailBinding {
    public final CoordinatorLayout rootView;
    /**
     * A nested binding rather than a single view: bind builds it from the included toolbar_layout
     * view, which brings the back image, title and favourite icon with it.
     */
    public final OfferDetailToolbarBinding toolbarLayout;
    public final CardView headerCardView;
    public final ImageView headerImage;
    public final ImageView brandLogo;
    public final TextView nameTextView;
    public final TextView accommodationTextView;
    public final TextView acceptedTextView;
    public final TextView mapTextView;
    public final TextView websiteTextView;
    public final TextView descriptionTextView;
    public final TextView dateTextView;
    public final LinearLayout expiryNotice;
    public final TextView expiryTextView;
    public final FrameLayout overlay;
    public final RelativeLayout bottomSheet;
    public final FrameLayout hintContainer;
    public final CirclesView circlesView;
    public final CircleView progressCircleView;
    public final ImageView checkMarkImage;
    public final TextView expireTextView;
    public final TextView titleTextView;
    public final LinearLayout collapsedHeader;
    public final TextView countdownTextView;
    public final TextView timeTextView;
    public final LinearLayout bottomSheetButtons;
    public final Button acceptButton;
    public final Button secondaryButton;

    /**
     * Stores each view as given, without checking for null; bind is the path that makes sure every
     * field is filled.
     */
    public ActivityOfferDetailBinding(CoordinatorLayout rootView,
                                      OfferDetailToolbarBinding toolbarLayout,
                                      CardView headerCardView,
                                      ImageView headerImage,
                                      ImageView brandLogo,
                                      TextView nameTextView,
                                      TextView accommodationTextView,
                                      TextView acceptedTextView,
                                      TextView mapTextView,
                                      TextView websiteTextView,
                                      TextView descriptionTextView,
                                      TextView dateTextView,
                                      LinearLayout expiryNotice,
                                      TextView expiryTextView,
                                      FrameLayout overlay,
                                      RelativeLayout bottomSheet,
                                      FrameLayout hintContainer,
                                      CirclesView circlesView,
                                      CircleView progressCircleView,
                                      ImageView checkMarkImage,
                                      TextView expireTextView,
                                      TextView titleTextView,
                                      LinearLayout collapsedHeader,
                                      TextView countdownTextView,
                                      TextView timeTextView,
                                      LinearLayout bottomSheetButtons,
                                      Button acceptButton,
                                      Button secondaryButton) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.headerCardView = headerCardView;
        this.headerImage = headerImage;
        this.brandLogo = brandLogo;
        this.nameTextView = nameTextView;
        this.accommodationTextView = accommodationTextView;
        this.acceptedTextView = acceptedTextView;
        this.mapTextView = mapTextView;
        this.websiteTextView = websiteTextView;
        this.descriptionTextView = descriptionTextView;
        this.dateTextView = dateTextView;
        this.expiryNotice = expiryNotice;
        this.expiryTextView = expiryTextView;
        this.overlay = overlay;
        this.bottomSheet = bottomSheet;
        this.hintContainer = hintContainer;
        this.circlesView = circlesView;
        this.progressCircleView = progressCircleView;
        this.checkMarkImage = checkMarkImage;
        this.expireTextView = expireTextView;
        this.titleTextView = titleTextView;
        this.collapsedHeader = collapsedHeader;
        this.countdownTextView = countdownTextView;
        this.timeTextView = timeTextView;
        this.bottomSheetButtons = bottomSheetButtons;
        this.acceptButton = acceptButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Returns the same view that bind was given, cast to CoordinatorLayout.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent and attachToParent false, the parent is never touched, so passing null here
     * can't reach parent.addView.
     */
    public static ActivityOfferDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, or parent.addView throws a
     * NullPointerException after the inflate.
     */
    public static ActivityOfferDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, not the parent, which bind
        // then casts to CoordinatorLayout. Passing the parent still lets the root take that
        // parent's layout params. The root is added to the parent by hand just below.
        View root = inflater.inflate(R.layout.activity_offer_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view is required: a missing one throws naming its id.
     */
    public static ActivityOfferDetailBinding bind(View rootView) {
        // Views are matched to fields only by position in this array. views[0] is the toolbar
        // include, views[1] the header card, and so on to views[26], the secondary button. Adding
        // or moving an id means changing the casts in the constructor call below the same way.
        int[] ids = {R.id.toolbar_layout,
                R.id.header_card_view,
                R.id.header_image,
                R.id.brand_logo,
                R.id.name_text_view,
                R.id.accommodation_text_view,
                R.id.accepted_text_view,
                R.id.map_text_view,
                R.id.website_text_view,
                R.id.description_text_view,
                R.id.date_text_view,
                R.id.expiry_notice,
                R.id.expiry_text_view,
                R.id.overlay,
                R.id.bottom_sheet,
                R.id.hint_container,
                R.id.circles_view,
                R.id.progress_circle_view,
                R.id.check_mark_image,
                R.id.expire_text_view,
                R.id.title_text_view,
                R.id.collapsed_header,
                R.id.countdown_text_view,
                R.id.time_text_view,
                R.id.bottom_sheet_buttons,
                R.id.accept_button,
                R.id.secondary_button};
        // One slot per id, filled in the array's order.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches rootView's descendants for the id and gives null when no
            // view has it.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first missing id. getResourceName turns the int id back into
            // its resource name for the message, so ids after it are never searched.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // rootView must be a CoordinatorLayout and each found view must be of the type cast at its
        // position, or a ClassCastException follows. views[0] isn't cast here; it goes to the
        // toolbar binding, which has its own id checks.
        return new ActivityOfferDetailBinding((CoordinatorLayout) rootView,
                OfferDetailToolbarBinding.bind(views[0]),
                (CardView) views[1],
                (ImageView) views[2],
                (ImageView) views[3],
                (TextView) views[4],
                (TextView) views[5],
                (TextView) views[6],
                (TextView) views[7],
                (TextView) views[8],
                (TextView) views[9],
                (TextView) views[10],
                (LinearLayout) views[11],
                (TextView) views[12],
                (FrameLayout) views[13],
                (RelativeLayout) views[14],
                (FrameLayout) views[15],
                (CirclesView) views[16],
                (CircleView) views[17],
                (ImageView) views[18],
                (TextView) views[19],
                (TextView) views[20],
                (LinearLayout) views[21],
                (TextView) views[22],
                (TextView) views[23],
                (LinearLayout) views[24],
                (Button) views[25],
                (Button) views[26]);
    }
}
