/*
 * Result of the badge-count call; its single count field has no getter.
 */
package is.dorrezo.einkaklubburinn.domain.response;

public class BadgeResponse
{
	private int badgeCount;
}
