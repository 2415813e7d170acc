package mvp;

import is.dorrezo.einkaklubburinn.domain.response.OffersResponse;

import itemviews.ItemsView;

/**
 * The view of the offer list presenters (offers by category, search, favourites, used offers).
 */
public interface OffersView extends ItemsView {
    /**
     * The totals of a first page: how many single-use and other offers match.
     */
    void showOfferCounts(OffersResponse response);

    /**
     * Stops the host's loading animation.
     */
    void refreshParentHighlighter();
}
