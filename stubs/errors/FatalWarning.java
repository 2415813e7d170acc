// Stand-in for RxJava's OnErrorFailedException.
package errors;

public class FatalWarning extends RuntimeException {
    public FatalWarning(String message, Throwable cause) {
        super(message, cause);
    }
}
