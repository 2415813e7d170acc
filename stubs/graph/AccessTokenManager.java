// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: AccessTokenManager (current token, refreshing flag).
package graph;

import java.util.concurrent.atomic.AtomicBoolean;

public class AccessTokenManager {
    private static AccessTokenManager instance;

    /** The current access token. */
    public Object currentToken;
    /** Set while a token refresh is running. */
    public final Object refreshing = new AtomicBoolean(false);

    public static synchronized AccessTokenManager getInstance() {
        if (instance == null) {
            instance = new AccessTokenManager();
        }
        return instance;
    }

    public void setCurrentToken(AccessToken token, boolean save) {
        // The save flag is ignored; the SDK caches the token when it is true.
        this.currentToken = token;
    }
}
