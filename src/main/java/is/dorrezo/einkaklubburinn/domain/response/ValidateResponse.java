/*
 * Result of users/validate: a token, a registration URL and a customer flag, each with a getter.
 */
package is.dorrezo.einkaklubburinn.domain.response;

public class ValidateResponse
{
    private String token;

    private String registrUrl;

    private boolean customer;

	public final String getRegistrUrl()
	{
		return registrUrl;
	}

	public final String getToken()
	{
		return token;
	}

	public final boolean getCustomer()
	{
		return customer;
	}
}
