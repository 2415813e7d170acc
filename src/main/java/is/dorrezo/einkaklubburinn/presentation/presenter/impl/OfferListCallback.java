/*
 * Handles Retrofit results for the offer list screen, and callbackType picks the role: 0 takes an
 * offers response, 1 logs an error, and any other value takes a category response. Both response
 * cases act only while the shared state still holds a view. They cast that view to OfferActivity
 * to reach its preferences and options menu. Case 0 stores the first returned offer in AppState
 * and opens the detail screen only while an "ek_offer_id" is stored. The other case saves the
 * category name and shows it as the title of the location menu item.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import android.content.Intent;
import android.util.Log;

import contract.OfferListView;

import errors.ErrorHandler;

import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.domain.response.CategoryResponse;
import is.dorrezo.einkaklubburinn.domain.response.OffersResponse;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferDetailActivity;

import retrofit2.Response;

import state.AppState;

public final class OfferListCallback implements rx.functions.Action1 {
   public final OfferListPresenterState state;
   public final int callbackType;

   public OfferListCallback(OfferListPresenterState state, int callbackType) {
      this.callbackType = callbackType;
      this.state = state;
   }

   @Override
   public void call(Object o) {
      switch(this.callbackType) {
      case 0: {
         Response response = (Response)o;
         OfferListPresenterState state = this.state;
         // The checks short-circuit in order: with no view, ErrorHandler is never called, and
         // hasItems is only asked about the body of a successful response.
         if (state.view != null && ErrorHandler.isSuccessful(response.code(), response.errorBody(), state.view)
               && ErrorHandler.hasItems(((OffersResponse)response.body()).getOffers(), state.view)) {
            OfferListView view = state.view;
            // Only the first offer of the answer is kept; any further offers in the list are
            // ignored.
            Offer offer = (Offer)((OffersResponse)response.body()).getOffers().get(0);
            OfferActivity activity = (OfferActivity)view;
            AppState.instance.selectedOffer = offer;
            // Detail opens while the offer's id is still stored; the write clears it.
            if (activity.preferences.getString("ek_offer_id", null) != null) {
               activity.preferences.edit().putString("ek_offer_id", null).commit();
               activity.startActivity(new Intent(activity.getApplicationContext(), OfferDetailActivity.class));
            }
         }
         return;
      }
      case 1: {
         Throwable e = (Throwable)o;
         Log.e(OfferListPresenterState.class.toString(), "Error", e);
         return;
      }
      default: {
         Response response = (Response)o;
         OfferListPresenterState state = this.state;
         // Unlike case 0, this case does not consult ErrorHandler: only a plain 200 is acted on,
         // and any other code does nothing.
         if (state.view != null && response.code() == 200) {
            OfferListView view = state.view;
            String name = ((CategoryResponse)response.body()).getName();
            OfferActivity activity = (OfferActivity)view;
            // apply writes the name asynchronously; the menu title is set from the local value,
            // not read back from preferences.
            activity.preferences.edit().putString("category_name", name).apply();
            activity.optionsMenu.findItem(is.dorrezo.einkaklubburinn.R.id.action_location).setTitle(name);
         }
         return;
      }
      }
   }
}
