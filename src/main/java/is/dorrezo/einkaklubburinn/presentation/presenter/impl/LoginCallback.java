/*
 * Handles the login response for LoginActivity. Branch 0 takes a Response; any other branch takes
 * a Throwable and passes it to ErrorHandler. On success it clears the shared login message, stores
 * the returned token under ek_token, and sets pendingOfferNavigation on the activity.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import rx.functions.Action1;

import is.dorrezo.einkaklubburinn.domain.response.TokenResponse;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.LoginActivity;

import errors.ErrorHandler;

import retrofit2.Response;

import state.AppState;

public final class LoginCallback implements Action1 {
   public final int branch;
   public final LoginPresenterImpl presenter;

   public LoginCallback(LoginPresenterImpl presenter, int branch) {
      this.branch = branch;
      this.presenter = presenter;
   }

   @Override
   public final void call(Object value) {
      switch(this.branch) {
      case 0:
         Response response = (Response)value;
         LoginPresenterImpl loginPresenter = this.presenter;
         loginPresenter.getClass();
         if(ErrorHandler.isSuccessful(response.code(), response.errorBody(), loginPresenter.view)) {
            // The shared login message is reset only on success, so a failed attempt leaves it as
            // it was.
            AppState.instance.loginMessage = "";
            String token = ((TokenResponse)response.body()).getToken();
            LoginActivity activity = (LoginActivity)loginPresenter.view;
            activity.preferences.edit().putString("ek_token", token).apply();
            // No screen is started here; the flag leaves the move to the offers screen to the
            // activity.
            activity.pendingOfferNavigation = true;
         }
         break;
      default:
         ErrorHandler.handleError((Throwable)value, this.presenter.view);
      }

   }
}
