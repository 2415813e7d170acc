/*
 * Presenter for the manual login screen that holds the API, the view and the current request.
 * onPause sets the shared AppState paused flag and cancels the request, and onResume clears the
 * flag.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import contract.LoginManuallyPresenter;
import contract.LoginManuallyView;

import is.dorrezo.einkaklubburinn.network.ApiDescription;

import state.AppState;

import rx.Subscription;

import app.ui.SubscriptionUtil;

public final class LoginManuallyPresenterImpl implements LoginManuallyPresenter {
   public ApiDescription api;
   public LoginManuallyView view;
   public Subscription request;

   @Override
   public final void onPause() {
      AppState.instance.paused = true;
      SubscriptionUtil.unsubscribe(this.request);
   }

   @Override
   public final void onResume() {
      AppState.instance.paused = false;
   }
}
