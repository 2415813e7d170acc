package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import app.ui.SubscriptionUtil;

import is.dorrezo.einkaklubburinn.domain.request.FbRegistrationRequest;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.LoginCallback;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.LoginPresenterImpl;

import state.AppState;

/**
 * The end of LoginActivity's Facebook sign-in (kind 0, the only one). A success locks the screen
 * behind the loading animation and signs in to the club with the Facebook access token and the
 * guid of the validated SMS code, which ties the phone number in; callback 0 keeps the club's
 * token and marks the offers screen pending, and the animation's end opens it. A cancel or a
 * failure gives the buttons back.
 */
public final class LoginResultCallback implements FacebookCallback<LoginResult> {
    public final int kind;
    public final LoginActivity activity;

    public LoginResultCallback(int kind, LoginActivity loginActivity) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override
    public final void onSuccess(LoginResult result) {
        LoginActivity activity = this.activity;
        // The buttons stay locked until onCancel or onError re-enables them, so a second tap can't
        // start another sign-in meanwhile.
        activity.setButtonsEnabled(false);
        activity.progressImage.setVisibility(android.view.View.GONE);
        activity.loadingOverlay.setVisibility(android.view.View.VISIBLE);
        activity.progressAnimator.start();
        LoginPresenterImpl presenter = activity.presenter;
        // An earlier sign-in still running is dropped, so its answer can't land after this one's.
        SubscriptionUtil.unsubscribe(presenter.request);
        String accessToken = result.getAccessToken().getToken();
        // smsGuid must already be set by the SMS code check. The request runs on the io scheduler
        // and its answer on the main thread. doOnTerminate stops the animation on success or
        // error. Callbacks 0 and 1 handle them.
        presenter.request = presenter.api.signInFb(new FbRegistrationRequest(AppState.instance.smsGuid, accessToken))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(app.scheduler.AndroidSchedulers.mainThread())
                .doOnTerminate(activity::stopLoading)
                .subscribe(new LoginCallback(presenter, 0), new LoginCallback(presenter, 1));
    }

    @Override
    public final void onCancel() {
        this.activity.setButtonsEnabled(true);
    }

    @Override
    public final void onError(FacebookException error) {
        this.activity.setButtonsEnabled(true);
        // Title 0 and code 0 are the default title and the network-failure code, per
        // ErrorListener.
        this.activity.showError(0, android.R.string.ok, 0, error.getMessage());
    }
}
