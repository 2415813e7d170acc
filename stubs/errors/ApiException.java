// Stand-in for play-services-base's ApiException (com.google.android.gms.common.api.ApiException), as the Task/Status bridge copy reads it: a failure with its status.
package errors;
import com.google.android.gms.common.api.Status;
public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        // A null status message becomes the text "null" here; ApiException puts an empty string
        // instead.
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }
}
