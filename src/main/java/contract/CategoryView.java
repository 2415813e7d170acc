package contract;

import listeners.ErrorListener;

/**
 * The category picker's view (CategoryActivity).
 */
public interface CategoryView extends ErrorListener {
    /**
     * The categories were shown again after a token refresh.
     */
    void onDataRefreshed();
}
