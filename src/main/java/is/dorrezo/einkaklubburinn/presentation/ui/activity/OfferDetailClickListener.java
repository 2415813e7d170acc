/*
 * Handles clicks on the offer detail screen, chosen by action code. Codes 0, 2 and 3 expand or
 * collapse the bottom sheet, and code 1 asks the presenter to activate the offer with the saved
 * bearer token. Code 4 restarts the offer list, and 5 or more toggle the favourite. Expanding also
 * depends on the presenter's step, so the sheet state and the presenter state are read together.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import contract.OfferDetailPresenter;

import is.dorrezo.einkaklubburinn.presentation.presenter.impl.OfferDetailPresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.ui.views.MyBottomSheetBehavior;

import utils.NavigationUtils;
import app.ui.SessionUtils;

/**
 * Offer detail click handler; action selects sheet control, activation, leaving or the favourite.
 */
public final class OfferDetailClickListener implements View.OnClickListener {
    public final int action;
    public final OfferDetailActivity activity;

    public OfferDetailClickListener(OfferDetailActivity offerDetailActivity, int action) {
        this.action = action;
        this.activity = offerDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        OfferDetailActivity offerDetailActivity;
        switch (this.action) {
            case 0:
                offerDetailActivity = this.activity;
                OfferDetailPresenter offerDetailPresenter = offerDetailActivity.presenter;
                int sheetState = offerDetailActivity.bottomSheetBehavior.state;
                OfferDetailPresenterImpl offerDetailPresenterImpl = (OfferDetailPresenterImpl) offerDetailPresenter;
                // The sheet expands only when its state is 4 and the presenter's step is 1 or 2.
                // With step 0 or 3, or any other sheet state, the tap changes nothing.
                if (sheetState == 4) {
                    int presenterState = offerDetailPresenterImpl.step;
                    if (presenterState == 1 || presenterState == 2) {
                        OfferDetailActivity offerDetailView = (OfferDetailActivity) offerDetailPresenterImpl.view;
                        // The expansion goes through the presenter's view, cast back to
                        // OfferDetailActivity, and animates to STATE_EXPANDED.
                        offerDetailView.bottomSheetBehavior.startSettlingAnimation(offerDetailView.bottomSheet, MyBottomSheetBehavior.STATE_EXPANDED);
                    }
                } else {
                    offerDetailPresenterImpl.getClass();
                }
                return;
            case 1:
                offerDetailActivity = this.activity;
                OfferDetailPresenter offerDetailPresenter2 = offerDetailActivity.presenter;
                // The token is read from preferences at tap time, so a token saved after the
                // screen opened is the one that gets used.
                String bearerToken = SessionUtils.getBearerToken(offerDetailActivity.preferences);
                ((OfferDetailPresenterImpl) offerDetailPresenter2).activate(bearerToken);
                return;
            case 2:
                offerDetailActivity = this.activity;
                MyBottomSheetBehavior myBottomSheetBehavior = offerDetailActivity.bottomSheetBehavior;
                // Collapsing starts only from the expanded state; a tap while the sheet is
                // settling or collapsed does nothing.
                if (myBottomSheetBehavior.state == MyBottomSheetBehavior.STATE_EXPANDED) {
                    myBottomSheetBehavior.startSettlingAnimation(offerDetailActivity.bottomSheet, MyBottomSheetBehavior.STATE_COLLAPSED);
                }
                return;
            case 3:
                offerDetailActivity = this.activity;
                MyBottomSheetBehavior myBottomSheetBehavior2 = offerDetailActivity.bottomSheetBehavior;
                // Action 3 repeats action 2, so two different views can collapse the sheet.
                if (myBottomSheetBehavior2.state == MyBottomSheetBehavior.STATE_EXPANDED) {
                    myBottomSheetBehavior2.startSettlingAnimation(offerDetailActivity.bottomSheet, MyBottomSheetBehavior.STATE_COLLAPSED);
                }
                return;
            case 4:
                offerDetailActivity = this.activity;
                Context applicationContext = offerDetailActivity.getApplicationContext();
                // The same restart as on the map screen: reset the saved navigation state, then
                // make the offer list the only screen in a new task.
                NavigationUtils.resetState(applicationContext, offerDetailActivity.preferences);
                Intent intent = new Intent(applicationContext, OfferActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                offerDetailActivity.startActivity(intent);
                return;
            case 5:
                OfferDetailActivity.toggleFavourite(this.activity);
                return;
            // Action 5 (the favourite icon) and every higher value (the toolbar title) toggle the
            // favourite the same way.
            default:
                OfferDetailActivity.toggleFavourite(this.activity);
                return;
        }
    }
}
