/*
 * Request body for users/validate, pairing a guid with the code received by SMS.
 */
package is.dorrezo.einkaklubburinn.domain.request;

public class ValidateRequest
{
    private String guid;

    private String smsCode;

	public ValidateRequest(final String guid, final String smsCode)
	{
		this.guid = guid;
		this.smsCode = smsCode;
	}
}
