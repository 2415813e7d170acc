package contract;

import listeners.ErrorListener;

/**
 * The terms screen's view (TermsActivity).
 */
public interface TermsView extends ErrorListener {
    /**
     * Told when the terms content has finished loading.
     */
    void onDataLoaded();
}
