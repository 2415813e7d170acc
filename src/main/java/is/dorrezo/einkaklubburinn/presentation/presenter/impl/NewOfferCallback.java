/*
 * Handles the latest offers request for NewOfferActivity. Branch 0 shows the list when the
 * response succeeded and has items, and any other branch reports the Throwable through
 * ErrorHandler. Both branches end with stopLoading, so the loading state that loadLatestOffers set
 * is cleared whether or not offers were shown.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import contract.NewOfferView;

import rx.functions.Action1;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.NewOfferActivity;

import java.util.List;

import errors.ErrorHandler;

import retrofit2.Response;

public final class NewOfferCallback implements Action1 {
   public final int branch;
   public final NewOfferPresenterImpl presenter;

   public NewOfferCallback(NewOfferPresenterImpl presenter, int branch) {
      this.branch = branch;
      this.presenter = presenter;
   }

   @Override
   public final void call(Object value) {
      switch(this.branch) {
      case 0:
         Response response = (Response)value;
         NewOfferPresenterImpl offerPresenter = this.presenter;
         offerPresenter.getClass();
         if(ErrorHandler.isSuccessful(response.code(), response.errorBody(), offerPresenter.view) && ErrorHandler.hasItems((List)response.body(), offerPresenter.view)) {
            List offers = (List)response.body();
            ((NewOfferActivity)offerPresenter.view).showOffers(offers);
         }
         ((NewOfferActivity)offerPresenter.view).stopLoading();
         break;
      default:
         Throwable error = (Throwable)value;
         NewOfferView offerView = this.presenter.view;
         ErrorHandler.handleError(error, offerView);
         ((NewOfferActivity)offerView).stopLoading();
      }

   }
}
