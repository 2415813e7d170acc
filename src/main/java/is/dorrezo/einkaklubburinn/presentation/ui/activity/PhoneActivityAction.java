package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.text.TextUtils;
import android.util.Log;

import rx.functions.Action1;

/**
 * The actions of PhoneActivity's text-change streams; kind picks which: 0 takes the phone
 * field's text, 2 the national id field's text, and 1 is the error handler both streams share.
 * The submit button is enabled only while the form can be sent: a phone number of 3 to 9 digits
 * (it is sent as an int) and a national id of digits only, which may be left empty.
 */
public final class PhoneActivityAction implements Action1 {
    public final PhoneActivity activity;
    public final int kind;

    public PhoneActivityAction(PhoneActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void call(Object value) {
        PhoneActivity activity = this.activity;
        // Kinds 0 and 2 share the default branch, since both recheck the whole form.
        switch (this.kind) {
            case 1:
                Log.e(PhoneActivity.class.toString(), "Text change stream failed", (Throwable) value);
                return;
            default: {
                // The value is the changed field's text; both fields are read again so each
                // stream gives the same answer.
                CharSequence phone = activity.phoneInput.getText();
                CharSequence nationalId = activity.nationalIdInput.getText();
                // "12345" passes; "12" and "1234567890" fail. Nine digits at most keep the number
                // within an int: 999999999 < 2147483647.
                boolean phoneValid = phone.length() >= 3 && phone.length() <= 9 && TextUtils.isDigitsOnly(phone);
                // TextUtils.isDigitsOnly is true for empty text, so an empty national id still
                // enables the button.
                activity.submitButton.setEnabled(phoneValid && TextUtils.isDigitsOnly(nationalId));
                return;
            }
        }
    }
}
