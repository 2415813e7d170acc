/*
 * Paged offer result shared by the offer list, search and by-id calls, with two totals split by
 * single use. getOffers returns a raw List, so callers cast its elements to Offer themselves.
 */
package is.dorrezo.einkaklubburinn.domain.response;

import is.dorrezo.einkaklubburinn.domain.model.Offer;

import java.util.List;

public class OffersResponse
{
    private List<Offer> offers;

    private int totalNonSingleUse;

    private int totalSingleUse;

	public final List getOffers()
	{
		return offers;
	}

	public final int getTotalNonSingleUse()
	{
		return totalNonSingleUse;
	}

	public final int getTotalSingleUse()
	{
		return totalSingleUse;
	}
}
