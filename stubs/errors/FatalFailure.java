// Stand-in for RxJava's OnCompletedFailedException.
package errors;

public class FatalFailure extends RuntimeException {
    public FatalFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
