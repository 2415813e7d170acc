// Stand-in for RxJava's OnErrorFailedException.
package errors;

public class OnErrorFailedException extends RuntimeException {
    public OnErrorFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
