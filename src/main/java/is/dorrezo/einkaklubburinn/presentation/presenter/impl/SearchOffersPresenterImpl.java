/*
 * Runs offer searches and token refreshes for the offers view, with one subscription field shared
 * by all three requests. Starting any request therefore cancels the one before it. Results go to
 * `SearchOffersCallback`: type 2 for a new search, 0 for a further page, 3 for a token, and 1 for
 * errors.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import is.dorrezo.einkaklubburinn.Constants;
import is.dorrezo.einkaklubburinn.network.ApiDescription;

import mvp.OffersPresenter;
import mvp.OffersView;

import state.AppState;

import app.ui.SubscriptionUtil;

public final class SearchOffersPresenterImpl implements OffersPresenter {
   public OffersView view;
   public ApiDescription api;
   /**
    * Saved by `loadOffers` so `loadMoreOffers` pages through the same search; it is null until a
    * search has run.
    */
   public String query;
   public rx.Subscription subscription;

   @Override
   public void onResume() {
      AppState.instance.paused = false;
   }

   @Override
   public void onPause() {
      AppState.instance.paused = true;
      // Pausing cancels any in-flight request, so its callbacks do not run.
      SubscriptionUtil.unsubscribe(this.subscription);
   }

   @Override
   public void loadMoreOffers(String token, Long categoryId, Constants.TabType tabType, long offset, boolean nearby, String days) {
      SubscriptionUtil.unsubscribe(this.subscription);
      // Requests 20 offers at the caller's offset, so offset 20 fetches the second page; callback
      // 0 appends them.
      this.subscription = this.api.searchOldOffers(token, tabType.isSingleTab(), 20, offset, this.query, true).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(new SearchOffersCallback(this, 0), new SearchOffersCallback(this, 1));
   }

   @Override
   public void loadOffers(String token, Long categoryId, Constants.TabType tabType, String query, boolean nearby, String days) {
      this.query = query;
      SubscriptionUtil.unsubscribe(this.subscription);
      // Always starts at offset 0 with a page of 20; callback 2 replaces the shown list.
      this.subscription = this.api.searchOffers(token, tabType.isSingleTab(), 20, 0L, query, true).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(new SearchOffersCallback(this, 2), new SearchOffersCallback(this, 1));
   }

   @Override
   public void refreshToken(String token) {
      // The old subscription is cancelled before it is replaced.
      SubscriptionUtil.unsubscribe(this.subscription);
      // Callback 3 falls to the default branch, which saves the token and has the fragment load
      // offers again.
      this.subscription = this.api.refresh(token).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(new SearchOffersCallback(this, 3), new SearchOffersCallback(this, 1));
   }
}
