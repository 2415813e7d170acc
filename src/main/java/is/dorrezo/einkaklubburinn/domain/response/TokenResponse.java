/*
 * Token returned by the sign-in, Facebook sign-in and refresh calls.
 */
package is.dorrezo.einkaklubburinn.domain.response;

public class TokenResponse
{
    private String token;

	public final String getToken()
	{
		return token;
	}
}
