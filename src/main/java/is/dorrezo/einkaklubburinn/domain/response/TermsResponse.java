/*
 * Result of the terms call; the title has no getter, only the body.
 */
package is.dorrezo.einkaklubburinn.domain.response;

public class TermsResponse
{
	private String body;

	private String title;

	public final String getBody()
	{
		return body;
	}

}
