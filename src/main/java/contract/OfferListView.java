package contract;

import listeners.ErrorListener;

/**
 * The offers screen (OfferActivity) as seen by its presenter state, which opens a pushed offer
 * and names the chosen category.
 */
public interface OfferListView extends ErrorListener {
}
