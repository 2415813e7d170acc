/*
 * Request body for users/signin; note that the constructor takes email first, then guid and name.
 */
package is.dorrezo.einkaklubburinn.domain.request;

public class SignInRequest
{
    private String guid;

    private String name;

    private String email;

	public SignInRequest(final String email, final String guid, final String name)
	{
		this.guid = guid;
		this.name = name;
		this.email = email;
	}
}
