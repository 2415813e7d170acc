// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: FacebookSdkNotInitializedException.
package sdk;

public class SdkNotInitializedException extends RuntimeException {
    public SdkNotInitializedException(String message) {
        super(message);
    }
}
