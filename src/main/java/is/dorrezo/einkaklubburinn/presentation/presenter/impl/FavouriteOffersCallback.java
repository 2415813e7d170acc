package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import contracts.OffersView;

import functions.Action1;

import itemviews.ItemsView;

import java.util.List;

import offers.OfferAdapter;

import responses.ResponseValidator;

import retrofit2.Response;

import screens.OffersScreen;

/**
 * Branch 0 handles the first page, 1 handles errors and also shows the error state, and any other
 * value appends a further page.
 */
public final class FavouriteOffersCallback implements Action1 {
   public final int branch;
   public final FavouriteOffersPresenterImpl presenter;

   public FavouriteOffersCallback(FavouriteOffersPresenterImpl presenter, int branch) {
      this.branch = branch;
      this.presenter = presenter;
   }

   @Override
   public final void call(Object value) {
      switch(this.branch) {
      case 0:
         Response response = (Response)value;
         FavouriteOffersPresenterImpl listPresenter = this.presenter;
         listPresenter.getClass();
         if(ResponseValidator.isSuccessful(response.code(), response.errorBody(), listPresenter.view) && ResponseValidator.hasItems((List)response.body(), listPresenter.view)) {
            ItemsView itemsView = listPresenter.view;
            List offers = (List)response.body();
            itemsView.showOffers(offers);
         }
         break;
      case 1:
         Throwable error = (Throwable)value;
         OffersView errorView = this.presenter.view;
         ResponseValidator.handleError(error, errorView);
         ((OffersScreen)errorView).setErrorVisible(true);
         break;
      default:
         Response moreResponse = (Response)value;
         FavouriteOffersPresenterImpl morePresenter = this.presenter;
         morePresenter.getClass();
         // A failed page request shows the error state; a success hides it even when the page is
         // empty.
         if(!ResponseValidator.isSuccessful(moreResponse.code(), moreResponse.errorBody(), morePresenter.view)) {
            ((OffersScreen)morePresenter.view).setErrorVisible(true);
         } else {
            ((OffersScreen)morePresenter.view).setErrorVisible(false);
            List body = (List)moreResponse.body();
            // An empty or null page adds nothing and leaves isLoading unchanged, so no footer row
            // is added.
            if(body != null && !body.isEmpty()) {
               List moreOffers = (List)moreResponse.body();
               OffersScreen screen = (OffersScreen)morePresenter.view;
               screen.offerAdapter.addItems(moreOffers);
               if(!moreOffers.isEmpty()) {
                  OfferAdapter adapter = screen.offerAdapter;
                  adapter.isLoading = false;
                  // a null item marks the footer row at the end of the list
                  adapter.items.add((Object)null);
                  // The footer row was just appended, so it sits at index size - 1.
                  int lastIndex = adapter.items.size() - 1;
                  adapter.notifyItemInserted(lastIndex);
               }
            }
         }
      }

   }
}
