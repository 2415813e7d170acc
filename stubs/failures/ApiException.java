// Stand-in for play-services' ApiException.
package failures;

/**
 * Message is passed in, not built from a Status.
 */
public class ApiException extends Exception {
    public final Object status;

    public ApiException(String message, Object status) {
        super(message);
        this.status = status;
    }
}
