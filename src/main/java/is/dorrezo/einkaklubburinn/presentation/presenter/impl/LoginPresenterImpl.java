/*
 * Presenter for the login screen that only toggles the shared AppState paused flag on pause and
 * resume; unlike the other presenters shown, it does not cancel request in onPause.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import contract.LoginView;

import contracts.LoginPresenter;

import is.dorrezo.einkaklubburinn.network.ApiDescription;

import state.AppState;

import rx.Subscription;

public final class LoginPresenterImpl implements LoginPresenter {
   public ApiDescription api;
   public Subscription request;
   public LoginView view;

   @Override
   public final void onPause() {
      AppState.instance.paused = true;
   }

   @Override
   public final void onResume() {
      AppState.instance.paused = false;
   }
}
