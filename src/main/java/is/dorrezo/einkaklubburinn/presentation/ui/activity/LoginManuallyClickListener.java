/*
 * Checks the manual login form, then sends a sign-in request through the screen's presenter. Both
 * fields are checked before anything returns, so a username error and an email error can show at
 * the same time. Only when both pass does it put the screen into its loading state: status image
 * hidden, spinner shown, inputs disabled. Then it replaces any earlier request with a new one.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.view.View;

import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.domain.request.SignInRequest;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.LoginManuallyCallback;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.LoginManuallyPresenterImpl;

import java.util.regex.Pattern;

import state.AppState;

import app.ui.SubscriptionUtil;

public final class LoginManuallyClickListener implements View.OnClickListener {
    public final LoginManuallyActivity activity;

    public LoginManuallyClickListener(LoginManuallyActivity loginManuallyActivity) {
        this.activity = loginManuallyActivity;
    }

    @Override
    public final void onClick(View view) {
        // Collects failures across both fields, so one bad field does not stop the other field's
        // check.
        boolean hasError;
        LoginManuallyActivity loginManuallyActivity = this.activity;
        String username = loginManuallyActivity.usernameField.getText().toString();
        ((LoginManuallyPresenterImpl) loginManuallyActivity.presenter).getClass();
        // Only an empty username is rejected, so a single space passes this check.
        if (!username.isEmpty()) {
            hasError = false;
        } else {
            loginManuallyActivity.usernameField.setError(loginManuallyActivity.getString(R.string.loginmanually_error_username));
            hasError = true;
        }
        String email = loginManuallyActivity.emailField.getText().toString();
        ((LoginManuallyPresenterImpl) loginManuallyActivity.presenter).getClass();
        // Holds the string resource for the email error, or null when the email is acceptable.
        Integer emailError;
        if (email.isEmpty()) {
            emailError = R.string.loginmanually_error_password;
        } else if (!Pattern.compile(".+@.+\\.[a-z]+").matcher(email).matches()) {
            emailError = R.string.loginmanually_error_password_regex;
        } else {
            emailError = null;
        }
        if (emailError != null) {
            loginManuallyActivity.emailField.setError(loginManuallyActivity.getString(emailError.intValue()));
            hasError = true;
        }
        // Any field error stops here, before the presenter's view is touched or a request is sent.
        if (hasError) {
            return;
        }
        LoginManuallyPresenterImpl loginManuallyPresenterImpl = (LoginManuallyPresenterImpl) loginManuallyActivity.presenter;
        LoginManuallyActivity loginView = (LoginManuallyActivity) loginManuallyPresenterImpl.view;
        // The inputs and button stay disabled until the reply is handled, so the values sent
        // cannot change and the button cannot fire twice.
        loginView.statusImage.setVisibility(View.INVISIBLE);
        loginView.loadingContainer.setVisibility(View.VISIBLE);
        loginView.loginButton.setEnabled(false);
        loginView.usernameField.setEnabled(false);
        loginView.emailField.setEnabled(false);
        loginView.loadingHelper.start();
        // Drops the presenter's earlier request, if any, before the field is overwritten, so a
        // stale reply cannot reach the callbacks.
        SubscriptionUtil.unsubscribe(loginManuallyPresenterImpl.request);
        // Sends email, the validated SMS code's guid (it ties in the phone) and username; the reply
        // comes on the main thread, callback 1 handling errors. The loading animation is stopped
        // once the reply is handled; its end opens the next screen.
        loginManuallyPresenterImpl.request = loginManuallyPresenterImpl.api.signIn(new SignInRequest(email, AppState.instance.smsGuid, username)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(app.scheduler.AndroidSchedulers.mainThread())
                .doOnTerminate(loginView::hideLoadingIndicator)
                .subscribe(new LoginManuallyCallback(loginManuallyPresenterImpl, 0), new LoginManuallyCallback(loginManuallyPresenterImpl, 1));
    }
}
