// Stand-in for RxJava's OnErrorNotImplementedException.
package errors;

public class OnErrorNotImplementedException extends RuntimeException {
    public OnErrorNotImplementedException(String message, Throwable cause) {
        super(message, cause);
    }
}
