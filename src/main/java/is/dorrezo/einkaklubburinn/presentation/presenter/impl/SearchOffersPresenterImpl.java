package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import is.dorrezo.einkaklubburinn.Constants;
import is.dorrezo.einkaklubburinn.network.ApiDescription;

import mvp.OffersPresenter;
import mvp.OffersView;

import store.AppState;

import app.ui.SubscriptionUtil;

public final class SearchOffersPresenterImpl implements OffersPresenter {
   public OffersView view;
   public ApiDescription api;
   public String query;
   public x5.i_2 subscription;

   @Override
   public void resume() {
      AppState.instance.loading = false;
   }

   @Override
   public void stop() {
      AppState.instance.loading = true;
      SubscriptionUtil.unsubscribe(this.subscription);
   }

   @Override
   public void loadOlderOffers(String token, Long categoryId, Constants.TabType tabType, long offset, boolean exclusiveOnly, String locale) {
      // Pages of 20 start at offset and reuse the last search query.
      SubscriptionUtil.unsubscribe(this.subscription);
      this.subscription = this.api.searchOldOffers(token, tabType.isSingleTab(), 20, offset, this.query, true).c(K5.a_2.a().b).a(A5.a_2.a()).b(new OffersCallback2(this, 0), new OffersCallback2(this, 1));
   }

   @Override
   public void search(String token, Long categoryId, Constants.TabType tabType, String query, boolean exclusiveOnly, String locale) {
      // Keeps the query so later pages search the same text; a new search always starts at offset
      // 0.
      this.query = query;
      SubscriptionUtil.unsubscribe(this.subscription);
      this.subscription = this.api.searchOffers(token, tabType.isSingleTab(), 20, 0L, query, true).c(K5.a_2.a().b).a(A5.a_2.a()).b(new OffersCallback2(this, 2), new OffersCallback2(this, 1));
   }

   @Override
   public void refresh(String id) {
      // The old subscription is replaced without being cancelled first.
      this.subscription = this.api.refresh(id).c(K5.a_2.a().b).a(A5.a_2.a()).b(new OffersCallback2(this, 3), new OffersCallback2(this, 1));
   }
}
