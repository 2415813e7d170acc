/*
 * Handles search result callbacks for `SearchOffersPresenterImpl`, picking the branch by
 * `callbackType`. Case 2 shows the first page and files it in `AppState`. Case 0 appends a further
 * page and re-adds the loading footer. Case 1 routes errors to `ErrorHandler`. Any other type
 * saves a refreshed token and reloads offers through the fragment.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import app.ui.base.BaseOfferAdapter;

import errors.ErrorHandler;

import offerlist.OffersFragment;

import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.domain.response.OffersResponse;
import is.dorrezo.einkaklubburinn.domain.response.TokenResponse;

import java.util.List;

import mvp.OffersView;

import okhttp3.ResponseBody;

import retrofit2.Response;

import state.AppState;

public final class SearchOffersCallback implements rx.functions.Action1 {
   public final SearchOffersPresenterImpl presenter;
   public final int callbackType;

   public SearchOffersCallback(SearchOffersPresenterImpl presenter, int callbackType) {
      this.callbackType = callbackType;
      this.presenter = presenter;
   }

   @Override
   public void call(Object o) {
      // Every answer ends the load, so the host's loading animation stops.
      this.presenter.view.refreshParentHighlighter();
      switch(this.callbackType) {
      case 0: {
         Response response = (Response)o;
         OffersView view = this.presenter.view;
         ((OffersFragment)view).setLoadingFooter(false);
         if (ErrorHandler.isSuccessful(response.code(), response.errorBody(), view)) {
            view.showOfferCounts((OffersResponse)response.body());
            List oldOffers = ((OffersResponse)response.body()).getOffers();
            // A null or empty page appends nothing and adds no footer back, so paging stops there.
            if (oldOffers != null && !oldOffers.isEmpty()) {
               List newOffers = ((OffersResponse)response.body()).getOffers();
               List offers = ((OffersResponse)response.body()).getOffers();
               OffersFragment fragment = (OffersFragment)view;
               fragment.adapter.addItems(offers);
               if (!newOffers.isEmpty()) {
                  // Append a null item as the loading footer.
                  BaseOfferAdapter adapter = fragment.adapter;
                  // Clearing `loadFailed` and appending the footer follows `addItems`. For
                  // example, 20 old items plus 20 new put the footer at position 40.
                  adapter.loadFailed = false;
                  adapter.items.add(null);
                  int position = adapter.items.size() - 1;
                  adapter.notifyItemInserted(position);
               }
            }
         }
         return;
      }
      case 1:
         ErrorHandler.handleError((Throwable)o, this.presenter.view);
         return;
      case 2: {
         Response response = (Response)o;
         int code = response.code();
         ResponseBody errorBody = response.errorBody();
         OffersView view = this.presenter.view;
         if (ErrorHandler.isSuccessful(code, errorBody, view)) {
            view.showOfferCounts((OffersResponse)response.body());
            // The offers are only stored and shown when `ErrorHandler.hasItems` accepts the list.
            if (ErrorHandler.hasItems(((OffersResponse)response.body()).getOffers(), view)) {
               List offers = ((OffersResponse)response.body()).getOffers();
               AppState appState = AppState.instance;
               if (!offers.isEmpty()) {
                  // The whole page is filed by its first offer's single-use flag. The request asks
                  // for one tab's type through `isSingleTab`.
                  if (((Offer)offers.get(0)).isSingleUse()) {
                     appState.singleUseOffers = offers;
                  } else {
                     appState.nonSingleUseOffers = offers;
                  }
               }

               view.showOffers(((OffersResponse)response.body()).getOffers());
               ((OffersFragment)view).setLoadingFooter(false);
            }
         }
         return;
      }
      default: {
         Response response = (Response)o;
         int code = response.code();
         ResponseBody errorBody = response.errorBody();
         OffersView view = this.presenter.view;
         if (ErrorHandler.isSuccessful(code, errorBody, view)) {
            String token = ((TokenResponse)response.body()).getToken();
            OffersFragment fragment = (OffersFragment)view;
            fragment.preferences.edit().putString("ek_token", token).commit();
            // The category id is reloaded from preferences, with -1 when it is absent, before
            // offers are requested again with the new token.
            fragment.categoryId = fragment.preferences.getLong("category_id", -1L);
            fragment.loadOffers(false);
         }
         return;
      }
      }
   }
}
