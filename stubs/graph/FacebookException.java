// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: FacebookException.
package graph;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }
}
