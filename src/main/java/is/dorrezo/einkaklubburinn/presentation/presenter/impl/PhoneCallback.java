/*
 * Handles the phone screen's Rx results, picking the branch by `callbackType`. Case 0 stores
 * per-page picture URLs in `AppState` and loads the login image into the logo. Case 1 passes
 * errors to `ErrorHandler`. Any other type stores the SMS guid and flags the activity for
 * navigation.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import contract.PhoneView;

import errors.ErrorHandler;

import is.dorrezo.einkaklubburinn.domain.model.Picture;
import is.dorrezo.einkaklubburinn.domain.response.SmsResponse;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.PhoneActivity;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import state.AppState;

public final class PhoneCallback implements rx.functions.Action1 {
   public final int callbackType;
   public final PhonePresenterImpl presenter;

   public PhoneCallback(PhonePresenterImpl presenter, int callbackType) {
      this.callbackType = callbackType;
      this.presenter = presenter;
   }

   @Override
   public void call(Object o) {
      switch(this.callbackType) {
      case 0: {
         Response response = (Response)o;
         int code = response.code();
         ResponseBody errorBody = response.errorBody();
         PhoneView view = this.presenter.view;
         if (ErrorHandler.isSuccessful(code, errorBody, view)) {
            List pictures = (List)response.body();
            AppState appState = AppState.instance;
            for (Picture picture : (List<Picture>)pictures) {
               String page = picture.getPage();
               // Pages other than the three named ones are ignored; a later picture for the same
               // page overwrites an earlier one.
               if (page.equals("login")) {
                  appState.loginUrl = picture.getUrl();
               } else if (page.equals("facebook")) {
                  appState.facebookUrl = picture.getUrl();
               } else if (page.equals("registration")) {
                  appState.registrationUrl = picture.getUrl();
               }
            }
            PhoneActivity act = (PhoneActivity)view;
            // The image URL is read back from `AppState`, so a response without a login entry
            // shows a URL stored earlier, if any.
            com.bumptech.glide.Glide.with(act).load(AppState.instance.loginUrl).into(act.logoView);
         }
         return;
      }
      case 1:
         ErrorHandler.handleError((Throwable)o, this.presenter.view);
         return;
      default: {
         Response response = (Response)o;
         int code = response.code();
         ResponseBody errorBody = response.errorBody();
         PhoneView view = this.presenter.view;
         if (ErrorHandler.isSuccessful(code, errorBody, view)) {
            SmsResponse responseBody = (SmsResponse)response.body();
            AppState.instance.smsGuid = responseBody.getGuid();
            SmsResponse smsResponse = (SmsResponse)response.body();
            ((PhoneActivity)view).pendingSmsNavigation = true;
         }
         return;
      }
      }
   }
}
