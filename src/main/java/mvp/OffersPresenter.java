package mvp;

import is.dorrezo.einkaklubburinn.Constants;

/**
 * The presenter of an offer list: it loads the first page, and a further page from an offset.
 */
public interface OffersPresenter extends BasePresenter {
    /**
     * @param token      the Authorization header value
     * @param categoryId the category, 0 for all, -1 for none chosen yet
     * @param tab        which offers of the category (single-use, other, both)
     * @param query      the search text, null outside the search screen
     * @param nearby     whether to send the device's location
     * @param days       the chosen weekdays, e.g. "1,3,7", or null
     */
    void loadOffers(String token, Long categoryId, Constants.TabType tab, String query, boolean nearby, String days);

    /**
     * @param offset how many rows the list already holds
     */
    void loadMoreOffers(String token, Long categoryId, Constants.TabType tab, long offset, boolean nearby, String days);
}
