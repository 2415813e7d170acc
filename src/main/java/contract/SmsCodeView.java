package contract;

import app.listener.MessageDialogListener;

import listeners.ErrorListener;

/**
 * The SMS code screen's view (SmsCodeActivity). It takes the OK button of its error dialogs,
 * which resends the code after a wrong one.
 */
public interface SmsCodeView extends ErrorListener, MessageDialogListener {
    /**
     * Starts the loading animation while the code is checked.
     */
    void showProgress();
}
