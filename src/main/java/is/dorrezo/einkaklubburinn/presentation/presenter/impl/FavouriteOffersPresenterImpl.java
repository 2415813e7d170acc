/*
 * Loads the user's favourite offers 20 at a time and hands each result to FavouriteOffersCallback.
 * loadOffers asks for the page at offset 0 (branch 0), and loadMoreOffers asks for the page at the
 * given offset (branch 2). Both show the fragment's progress first and cancel any request still
 * held in request. Neither method uses the category, tab, query, nearby or days arguments.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import mvp.OffersPresenter;
import mvp.OffersView;

import is.dorrezo.einkaklubburinn.Constants;
import is.dorrezo.einkaklubburinn.network.ApiDescription;

import app.scheduler.AndroidSchedulers;

import rx.schedulers.Schedulers;

import offerlist.OffersFragment;

import state.AppState;

import rx.Subscription;

import app.ui.SubscriptionUtil;

public final class FavouriteOffersPresenterImpl implements OffersPresenter {
   public ApiDescription api;
   public OffersView view;
   public Subscription request;

   @Override
   public final void loadOffers(String token, Long categoryId, Constants.TabType tabType, String query, boolean nearby, String days) {
      ((OffersFragment)this.view).showProgress();
      SubscriptionUtil.unsubscribe(this.request);
      // 20 is the page size; the offset for later pages comes from the caller of loadMoreOffers.
      this.request = this.api.getFavouriteOffers(token, 20, 0L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavouriteOffersCallback(this, 0), new FavouriteOffersCallback(this, 1));
   }

   @Override
   public final void onPause() {
      AppState.instance.paused = true;
      // Cancelling here means no callback reaches the fragment while the screen is paused.
      SubscriptionUtil.unsubscribe(this.request);
   }

   @Override
   public final void refreshToken(String token) {
   }

   @Override
   public final void onResume() {
      AppState.instance.paused = false;
   }

   @Override
   public final void loadMoreOffers(String token, Long categoryId, Constants.TabType tabType, long offset, boolean nearby, String days) {
      ((OffersFragment)this.view).showProgress();
      SubscriptionUtil.unsubscribe(this.request);
      // Branch 2 appends to the existing list instead of replacing it; errors share branch 1 with
      // the first load.
      this.request = this.api.getFavouriteOffers(token, 20, offset).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavouriteOffersCallback(this, 2), new FavouriteOffersCallback(this, 1));
   }
}
