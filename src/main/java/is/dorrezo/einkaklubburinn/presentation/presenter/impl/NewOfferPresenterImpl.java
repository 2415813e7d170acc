/*
 * Presenter for the latest offers screen. loadLatestOffers hides the empty view, shows and
 * animates the progress container, cancels any earlier request, and subscribes NewOfferCallback
 * branches 0 and 1 to the new one. onPause cancels the request and sets the shared AppState paused
 * flag, which onResume clears.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import android.view.View;

import contract.NewOfferView;

import mvp.BasePresenter;

import is.dorrezo.einkaklubburinn.network.ApiDescription;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.NewOfferActivity;

import app.scheduler.AndroidSchedulers;

import rx.schedulers.Schedulers;

import state.AppState;

import rx.Subscription;

import app.ui.SubscriptionUtil;

public final class NewOfferPresenterImpl implements BasePresenter {
   public ApiDescription api;
   public Subscription request;
   public NewOfferView view;

   @Override
   public final void onPause() {
      AppState.instance.paused = true;
      SubscriptionUtil.unsubscribe(this.request);
   }

   @Override
   public final void refreshToken(String token) {
      throw null;
   }

   @Override
   public final void onResume() {
      AppState.instance.paused = false;
   }

   public final void loadLatestOffers(String token) {
      NewOfferActivity activity = (NewOfferActivity)this.view;
      // The empty view is hidden before the progress shows, so the two are not visible together;
      // NewOfferCallback's stopLoading ends this state when a result or error arrives.
      activity.emptyView.setVisibility(View.GONE);
      activity.progressContainer.setVisibility(View.VISIBLE);
      activity.loadingAnimator.start();
      SubscriptionUtil.unsubscribe(this.request);
      this.request = this.api.getLatestOffers(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NewOfferCallback(this, 0), new NewOfferCallback(this, 1));
   }
}
