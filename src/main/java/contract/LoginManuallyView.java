package contract;

import listeners.ErrorListener;

/**
 * The manual sign-in screen's view (LoginManuallyActivity).
 */
public interface LoginManuallyView extends ErrorListener {
    /**
     * Leaves sign-in for the phone-number screen, as the only screen of a new task.
     */
    void openPhoneScreen();

    /**
     * Stops the loading animation; its end brings the form back.
     */
    void hideLoadingIndicator();
}
