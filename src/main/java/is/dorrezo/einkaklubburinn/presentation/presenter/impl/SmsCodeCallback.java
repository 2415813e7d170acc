/*
 * Handles the Retrofit results of the SMS login step for SmsCodePresenterImpl, and kind picks the
 * role: 0 takes a code validation answer, 1 passes an error to ErrorHandler, and any other kind
 * takes the answer to sending the SMS. The validation case marks navigation as pending and picks
 * the next screen from the answer: a token leads to OfferActivity, an existing customer to
 * LoginActivity, and anyone else to RegisterActivity. The send case stores the returned guid in
 * AppState and reopens the code input with the keyboard shown. Both response cases cast the view
 * to SmsCodeActivity.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import rx.functions.Action1;

import contract.SmsCodeView;

import errors.ErrorHandler;

import okhttp3.ResponseBody;

import is.dorrezo.einkaklubburinn.domain.response.SmsResponse;
import is.dorrezo.einkaklubburinn.domain.response.ValidateResponse;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.LoginActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.RegisterActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.SmsCodeActivity;

import retrofit2.Response;

import state.AppState;

import app.ui.ConfigHolder;

public final class SmsCodeCallback implements Action1 {
    public final SmsCodePresenterImpl presenter;
    public final int kind;

    public SmsCodeCallback(SmsCodePresenterImpl presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void call(Object arg0) {
        SmsCodePresenterImpl presenter = this.presenter;
        switch (this.kind) {
            case 0: {
                Response response = (Response) arg0;
                int code = response.code();
                ResponseBody errorBody = response.errorBody();
                SmsCodeView view = presenter.view;
                if (ErrorHandler.isSuccessful(code, errorBody, view)) {
                    ValidateResponse validateResponse = (ValidateResponse) response.body();
                    SmsCodeActivity activity = (SmsCodeActivity) view;
                    // The flag is set before the branches, so every successful answer prepares a
                    // navigation; an unsuccessful answer leaves both the flag and the intent
                    // unchanged.
                    activity.pendingNavigation = true;
                    // A non-empty token wins over getCustomer, so a customer with a token goes
                    // straight to the offers. The token is saved under "ek_token", the same key
                    // that OffersCallback writes.
                    if (validateResponse.getToken() != null && !validateResponse.getToken().isEmpty()) {
                        activity.nextIntent = new Intent(activity.getApplicationContext(), OfferActivity.class);
                        activity.preferences.edit().putString("ek_token", validateResponse.getToken()).apply();
                    } else if (validateResponse.getCustomer()) {
                        activity.nextIntent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                    } else {
                        AppState state = AppState.instance;
                        String url = validateResponse.getRegistrUrl();
                        state.registrationUrl = !url.startsWith("http://") && !url.startsWith("https://") ? "http://".concat(url) : url;
                        activity.nextIntent = new Intent(activity.getApplicationContext(), RegisterActivity.class);
                    }
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    activity.nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                // Only the pending-navigation flag and the next intent are set here; starting that
                // intent is left to the activity.
                return;
            }
            case 1: ErrorHandler.handleError((Throwable) arg0, presenter.view); return;
            default: {
                Response response = (Response) arg0;
                int code = response.code();
                ResponseBody errorBody = response.errorBody();
                SmsCodeView view = presenter.view;
                if (ErrorHandler.isSuccessful(code, errorBody, view)) {
                    SmsResponse smsResponse = (SmsResponse) response.body();
                    // The guid goes into AppState; nothing in this callback reads it again.
                    AppState.instance.smsGuid = smsResponse.getGuid();
                    SmsResponse sentResponse = (SmsResponse) response.body();
                    SmsCodeActivity activity = (SmsCodeActivity) view;
                    // The order is input enabled, then focus requested, then the keyboard shown
                    // for whichever view currently holds focus.
                    activity.setInputEnabled(true);
                    activity.codeInput.requestFocus();
                    com.bumptech.glide.request.RequestOptions lockedOptions = ConfigHolder.lockedOptions;
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                    // If no view holds focus, the keyboard is not requested.
                    if (activity.getCurrentFocus() != null) {
                        inputMethodManager.showSoftInput(activity.getCurrentFocus(), 0);
                    }
                }
                return;
            }
        }
    }
}
