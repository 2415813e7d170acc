/*
 * Body typed for the settings/error call; of its three fields only the message is readable.
 */
package is.dorrezo.einkaklubburinn.domain.response;

import java.util.List;

public class ErrorResponse
{
	private String status;
	private String message;
	private List<String> errors;

	public final String getMessage()
	{
		return message;
	}

}
