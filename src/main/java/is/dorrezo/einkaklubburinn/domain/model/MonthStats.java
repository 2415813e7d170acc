/*
 * Holds a month number, a year and a list of Offer; getOfferStats returns that list field itself
 * as a raw List, so callers cast its elements to Offer.
 */
package is.dorrezo.einkaklubburinn.domain.model;

import java.util.List;

public class MonthStats {
    private int        month;
    private int        year;
    private List<Offer> offerStats;

    /*********************************************************/
    /**                      Methods                        **/
    /*********************************************************/
    public final int  getMonth() {
        return month;
    }
    public final List getOfferStats() {
        return offerStats;
    }
    public final int  getYear() {
        return year;
    }

}
