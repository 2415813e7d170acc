/*
 * Request body for sending the device push token to settings/push.
 */
package is.dorrezo.einkaklubburinn.domain.request;

public class PushTokenRequest
{
    private String pushToken;

	public PushTokenRequest(final String pushToken)
	{
		this.pushToken = pushToken;
	}
}
