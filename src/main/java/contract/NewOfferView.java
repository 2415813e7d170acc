package contract;

import itemviews.ItemsView;

/**
 * The new offers screen's view (NewOfferActivity).
 */
public interface NewOfferView extends ItemsView {
    /**
     * Stops the loading animation.
     */
    void stopLoading();
}
