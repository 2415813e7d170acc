/*
 * Starts the map screen's requests and routes each result to MapCallback by branch: 2 for
 * locations, 0 for a single offer, 3 for a token refresh, and 1 for every error. Only the latest
 * request is kept in request. Every starter unsubscribes the previous one, and onPause cancels it
 * and sets the shared AppState paused flag, which onResume clears. Calls run on the io scheduler
 * and callbacks run on the Android main thread.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import contract.MapView;

import is.dorrezo.einkaklubburinn.network.ApiDescription;
import is.dorrezo.einkaklubburinn.presentation.presenter.MapPresenter;

import app.scheduler.AndroidSchedulers;
import app.ui.SubscriptionUtil;

import rx.schedulers.Schedulers;

import state.AppState;

import rx.Subscription;

public final class MapPresenterImpl implements MapPresenter {
   public ApiDescription api;
   public Subscription request;
   public MapView view;

   @Override
   public final void onPause() {
      AppState.instance.paused = true;
      SubscriptionUtil.unsubscribe(this.request);
   }

   @Override
   public final void refreshToken(String token) {
      // Like the load methods, this unsubscribes first, so no earlier request keeps
      // running until it ends.
      SubscriptionUtil.unsubscribe(this.request);
      this.request = this.api.refresh(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MapCallback(this, 3), new MapCallback(this, 1));
   }

   @Override
   public final void onResume() {
      AppState.instance.paused = false;
   }

   public final void loadLocations(String token) {
      SubscriptionUtil.unsubscribe(this.request);
      // MapCallback also calls this method when pendingRequest is 1 after a token refresh.
      this.request = this.api.getLocations(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MapCallback(this, 2), new MapCallback(this, 1));
   }

   public final void loadOfferById(String token, long offerId) {
      SubscriptionUtil.unsubscribe(this.request);
      // MapCallback also calls this method with the activity's offerId when pendingRequest is 2.
      this.request = this.api.getOfferById(token, offerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MapCallback(this, 0), new MapCallback(this, 1));
   }
}
