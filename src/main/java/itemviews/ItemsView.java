package itemviews;

import is.dorrezo.einkaklubburinn.domain.model.Offer;

import java.util.List;

import listeners.ErrorListener;

/**
 * A screen that lists offers: it is given a page of offers to show and is told when one of its
 * rows is tapped (the list adapters report the taps to it).
 */
public interface ItemsView extends ErrorListener {
    /**
     * Called with each loaded page; the screen decides whether it replaces or extends the list.
     */
    void showOffers(List<Offer> offers);

    /**
     * @param offer    the tapped row's offer, null when the row holds none
     * @param position the row's position in the list
     */
    void onOfferClicked(Offer offer, int position);
}
