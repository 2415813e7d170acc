package contract;

import listeners.ErrorListener;

/**
 * The sign-in choice screen's view (LoginActivity).
 */
public interface LoginView extends ErrorListener {
    /**
     * Leaves sign-in for the phone-number screen, as the only screen of a new task.
     */
    void openPhoneScreen();

    /**
     * Stops the loading animation; its end brings the buttons back.
     */
    void stopLoading();
}
