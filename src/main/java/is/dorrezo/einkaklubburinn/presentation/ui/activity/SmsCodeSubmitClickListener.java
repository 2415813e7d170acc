package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.view.View;

import app.ui.ConfigHolder;
import app.ui.SubscriptionUtil;

import is.dorrezo.einkaklubburinn.domain.request.ValidateRequest;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.SmsCodeCallback;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.SmsCodePresenterImpl;

import state.AppState;

/**
 * SmsCodeActivity's submit button: locks the form behind the loading animation and sends the code
 * with the guid of the SMS it answers. Callback 0 picks the next screen; the animation is stopped
 * when the answer has been handled, and its end opens that screen.
 */
public final class SmsCodeSubmitClickListener implements View.OnClickListener {
    public final SmsCodeActivity activity;

    public SmsCodeSubmitClickListener(SmsCodeActivity smsCodeActivity) {
        this.activity = smsCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        SmsCodeActivity activity = this.activity;
        // The code is read before the inputs are disabled and the keyboard hidden.
        String code = activity.codeInput.getText().toString();
        activity.setInputEnabled(false);
        activity.doneImage.setVisibility(View.GONE);
        activity.progressView.setVisibility(View.VISIBLE);
        activity.showProgress();
        ConfigHolder.hideKeyboard(activity);
        SmsCodePresenterImpl presenter = activity.presenter;
        // An earlier validation still running is dropped, so its answer can't land after this
        // one's.
        SubscriptionUtil.unsubscribe(presenter.subscription);
        // smsGuid comes from the SMS request's answer and must already be set. Success goes to
        // callback 0, error to callback 1. doOnTerminate stops the animation after either.
        presenter.subscription = presenter.api.validate(new ValidateRequest(AppState.instance.smsGuid, code))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(app.scheduler.AndroidSchedulers.mainThread())
                .doOnTerminate(activity.progressAnimator::stop)
                .subscribe(new SmsCodeCallback(presenter, 0), new SmsCodeCallback(presenter, 1));
    }
}
