// Stand-in for RxJava's OnCompletedFailedException.
package errors;

public class OnCompletedFailedException extends RuntimeException {
    public OnCompletedFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
