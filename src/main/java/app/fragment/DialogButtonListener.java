/*
 * Handles a dialog button press in one of two ways, chosen by the which value fixed at
 * construction, while the pressed button index is ignored. With 0 it dismisses its
 * StorePickerDialog owner. With any other value it treats the owner as a MessageDialogFragment
 * and, if that dialog's listener is an SmsCodeActivity showing an error, resets the code input and
 * asks the API for a new SMS code before dismissing.
 */
package app.fragment;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import app.listener.MessageDialogListener;
import app.ui.SubscriptionUtil;

import is.dorrezo.einkaklubburinn.domain.request.SmsRequest;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.SmsCodeCallback;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.SmsCodePresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.SmsCodeActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int which;
    public final DialogFragment owner;

    public DialogButtonListener(DialogFragment owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        switch (which) {
            default: {
                // The casts throw ClassCastException if the owner is not a MessageDialogFragment
                // or its listener is not an SmsCodeActivity.
                MessageDialogListener messageDialogListener = ((MessageDialogFragment)this.owner).listener;
                if (messageDialogListener != null) {
                    SmsCodeActivity smsCodeActivity = (SmsCodeActivity)messageDialogListener;
                    if (smsCodeActivity.errorShown) {
                        smsCodeActivity.setInputEnabled(false);
                        smsCodeActivity.codeInput.setText((CharSequence)"");
                        // Clearing the flag means a later press skips the resend until an error is
                        // shown again.
                        smsCodeActivity.errorShown = false;
                        SmsCodePresenterImpl smsCodePresenterImpl = smsCodeActivity.presenter;
                        String nationalId = smsCodeActivity.preferences.getString("ek_kennitala", "");
                        String phoneNumber = smsCodeActivity.preferences.getString("ek_phone_number", "");
                        // The earlier request is unsubscribed first so only one SMS request is
                        // live; the new one runs on the IO scheduler, reports on the main thread,
                        // and routes results to callback kind 2 and errors to kind 1.
                        SubscriptionUtil.unsubscribe(smsCodePresenterImpl.subscription);
                        // Integer.parseInt throws NumberFormatException when the stored phone
                        // number is empty or does not fit an int.
                        smsCodePresenterImpl.subscription = smsCodePresenterImpl.api.sms(new SmsRequest(Integer.parseInt(phoneNumber), nationalId))
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(app.scheduler.AndroidSchedulers.mainThread())
                                .subscribe(new SmsCodeCallback(smsCodePresenterImpl, 2), new SmsCodeCallback(smsCodePresenterImpl, 1));
                    }
                }
                // Runs whether or not a new code was requested.
                dialogInterface.dismiss();
                break;
            }
            case 0: {
                ((StorePickerDialog)this.owner).dismiss();
                break;
            }
        }
    }
}
