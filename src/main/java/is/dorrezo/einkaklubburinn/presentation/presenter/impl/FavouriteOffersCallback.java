/*
 * Receives the results of the favourite offers requests for the offers list screen. Every call
 * first asks the view to refresh its parent highlighter. Branch 0 shows a first page through
 * showOffers when the response succeeded and has items. Branch 1 reports a Throwable and calls
 * setLoadingFooter(true). Any other branch handles a further page: it appends the offers to the
 * fragment's adapter and then adds a footer row.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import app.ui.base.BaseOfferAdapter;

import mvp.OffersView;

import rx.functions.Action1;

import itemviews.ItemsView;

import java.util.List;

import errors.ErrorHandler;

import retrofit2.Response;

import offerlist.OffersFragment;

public final class FavouriteOffersCallback implements Action1 {
   public final int branch;
   public final FavouriteOffersPresenterImpl presenter;

   public FavouriteOffersCallback(FavouriteOffersPresenterImpl presenter, int branch) {
      this.branch = branch;
      this.presenter = presenter;
   }

   @Override
   public final void call(Object value) {
      // Every answer ends the load, so the host's loading animation stops.
      this.presenter.view.refreshParentHighlighter();
      switch(this.branch) {
      case 0:
         Response response = (Response)value;
         FavouriteOffersPresenterImpl listPresenter = this.presenter;
         listPresenter.getClass();
         if(ErrorHandler.isSuccessful(response.code(), response.errorBody(), listPresenter.view) && ErrorHandler.hasItems((List)response.body(), listPresenter.view)) {
            ItemsView itemsView = listPresenter.view;
            List offers = (List)response.body();
            itemsView.showOffers(offers);
         }
         break;
      case 1:
         Throwable error = (Throwable)value;
         OffersView errorView = this.presenter.view;
         ErrorHandler.handleError(error, errorView);
         ((OffersFragment)errorView).setLoadingFooter(true);
         break;
      default:
         Response moreResponse = (Response)value;
         FavouriteOffersPresenterImpl morePresenter = this.presenter;
         morePresenter.getClass();
         if(!ErrorHandler.isSuccessful(moreResponse.code(), moreResponse.errorBody(), morePresenter.view)) {
            ((OffersFragment)morePresenter.view).setLoadingFooter(true);
         } else {
            ((OffersFragment)morePresenter.view).setLoadingFooter(false);
            List body = (List)moreResponse.body();
            // An empty or null page adds nothing and leaves loading unchanged, so no footer row
            // is added.
            if(body != null && !body.isEmpty()) {
               List moreOffers = (List)moreResponse.body();
               OffersFragment screen = (OffersFragment)morePresenter.view;
               screen.adapter.addItems(moreOffers);
               if(!moreOffers.isEmpty()) {
                  BaseOfferAdapter adapter = screen.adapter;
                  // loadFailed is cleared before the footer row is added for the next page.
                  adapter.loadFailed = false;
                  // a null item marks the footer row at the end of the list
                  adapter.items.add((Object)null);
                  // The footer is always the last entry: if items holds 41 entries after the add,
                  // lastIndex is 40 and only that one row is announced as inserted.
                  int lastIndex = adapter.items.size() - 1;
                  adapter.notifyItemInserted(lastIndex);
               }
            }
         }
      }

   }
}
