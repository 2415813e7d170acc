/*
 * Result of the offers/use activation call; only the time to use and usage start date have
 * getters.
 */
package is.dorrezo.einkaklubburinn.domain.response;

public class ActivationResponse
{
	private String offerTitle;

	private String name;

	private long usageStartDate;

	private int timeToUse;

	public final int getTimeToUse()
	{
		return timeToUse;
	}

	public final long getUsageStartDate()
	{
		return usageStartDate;
	}
}
