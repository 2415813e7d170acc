/*
 * Handles the manual login response for LoginManuallyActivity. Branch 0 takes a Response; any
 * other branch passes the Throwable to ErrorHandler. On success it clears the shared login
 * message, saves the token under ek_token, and prepares an intent for OfferActivity. It then sets
 * launchPending, which tells the activity to start that intent.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import android.content.Intent;

import rx.functions.Action1;

import is.dorrezo.einkaklubburinn.domain.response.TokenResponse;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.LoginManuallyActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferActivity;

import errors.ErrorHandler;

import retrofit2.Response;

import state.AppState;

public final class LoginManuallyCallback implements Action1 {
   public final int branch;
   public final LoginManuallyPresenterImpl presenter;

   public LoginManuallyCallback(LoginManuallyPresenterImpl presenter, int branch) {
      this.branch = branch;
      this.presenter = presenter;
   }

   @Override
   public final void call(Object value) {
      switch(this.branch) {
      case 0:
         Response response = (Response)value;
         LoginManuallyPresenterImpl loginPresenter = this.presenter;
         loginPresenter.getClass();
         if(ErrorHandler.isSuccessful(response.code(), response.errorBody(), loginPresenter.view)) {
            AppState.instance.loginMessage = "";
            String token = ((TokenResponse)response.body()).getToken();
            LoginManuallyActivity activity = (LoginManuallyActivity)loginPresenter.view;
            activity.preferences.edit().putString("ek_token", token).apply();
            (activity.pendingIntent = new Intent(activity.getApplicationContext(), OfferActivity.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The intent is only stored here; the activity itself acts on launchPending.
            activity.launchPending = true;
         }
         break;
      default:
         ErrorHandler.handleError((Throwable)value, this.presenter.view);
      }

   }
}
