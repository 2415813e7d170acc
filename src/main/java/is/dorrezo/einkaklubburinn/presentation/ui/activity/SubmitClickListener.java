package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.view.View;

import app.ui.ConfigHolder;
import app.ui.SubscriptionUtil;

import is.dorrezo.einkaklubburinn.domain.request.SmsRequest;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PhoneCallback;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PhonePresenterImpl;

/**
 * PhoneActivity's submit button: keeps the phone number and national id (the SMS code screen
 * resends the code with them), locks the form behind the loading animation and asks the server to
 * send an SMS code. Callback 2 keeps the SMS guid and marks the code screen pending; the animation
 * is stopped when the answer has been handled, and its end opens that screen.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final PhoneActivity activity;

    public SubmitClickListener(PhoneActivity phoneActivity) {
        this.activity = phoneActivity;
    }

    @Override
    public final void onClick(View view) {
        PhoneActivity activity = this.activity;
        String phone = activity.phoneInput.getText().toString();
        String nationalId = activity.nationalIdInput.getText().toString();
        // apply() writes in the background. The values are stored before the request so the code
        // screen can resend with them whatever the answer.
        activity.preferences.edit()
                .putString("ek_phone_number", phone)
                .putString("ek_kennitala", nationalId)
                .apply();
        // The form stays locked while the request runs. Only PhoneCallback or the screen can
        // unlock it.
        activity.submitButton.setEnabled(false);
        activity.nationalIdInput.setEnabled(false);
        activity.phoneInput.setEnabled(false);
        activity.progressImage.setVisibility(View.GONE);
        activity.progressContainer.setVisibility(View.VISIBLE);
        activity.progressAnimator.start();
        ConfigHolder.hideKeyboard(activity);
        PhonePresenterImpl presenter = activity.presenter;
        SubscriptionUtil.unsubscribe(presenter.smsSubscription);
        // parseInt can't fail because the button is enabled only for 3 to 9 digits. Leading zeros
        // are lost: "0123" is sent as 123. Success goes to callback 2, error to callback 1.
        presenter.smsSubscription = presenter.api.sms(new SmsRequest(Integer.parseInt(phone), nationalId))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(app.scheduler.AndroidSchedulers.mainThread())
                .doOnTerminate(activity::stopLoading)
                .subscribe(new PhoneCallback(presenter, 2), new PhoneCallback(presenter, 1));
    }
}
