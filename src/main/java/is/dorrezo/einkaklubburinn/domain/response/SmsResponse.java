/*
 * Result of the SMS request, exposing only the returned guid.
 */
package is.dorrezo.einkaklubburinn.domain.response;

public class SmsResponse
{
    private String guid;

	public final String getGuid()
	{
		return guid;
	}
}
