/*
 * Request body for the Facebook sign-in call, carrying a guid and a token.
 */
package is.dorrezo.einkaklubburinn.domain.request;

public class FbRegistrationRequest
{
    private String token;

    private String guid;

	public FbRegistrationRequest(final String guid, final String token)
	{
		this.token = token;
		this.guid = guid;
	}
}
