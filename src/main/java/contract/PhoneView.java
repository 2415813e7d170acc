package contract;

import listeners.ErrorListener;

/**
 * The phone-number screen's view (PhoneActivity).
 */
public interface PhoneView extends ErrorListener {
    /**
     * Stops the loading animation; its end brings the form back.
     */
    void stopLoading();
}
