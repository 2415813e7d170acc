/*
 * Request body for users/sms, carrying an integer phone number and an ssn.
 */
package is.dorrezo.einkaklubburinn.domain.request;

public class SmsRequest
{
    private int phone;

    private String ssn;

	public SmsRequest(final int phone, final String ssn)
	{
		this.phone = phone;
		this.ssn = ssn;
	}
}
