// Stand-in for RxJava's OnErrorNotImplementedException.
package errors;

public class FatalError extends RuntimeException {
    public FatalError(String message, Throwable cause) {
        super(message, cause);
    }
}
