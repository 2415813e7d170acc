package contract;

import listeners.ErrorListener;

/**
 * The offer detail screen as its presenter sees it: the presenter casts it to the activity for
 * the views, so only the error handling is named here.
 */
public interface OfferDetailView extends ErrorListener {
}
