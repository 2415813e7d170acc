// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: a pending token refresh.
package graph;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class PendingRequest {
    public final AtomicBoolean permissionsUpdated = new AtomicBoolean(false);
    public AccessTokenManager logger;
    public AccessToken token;
    public TokenUpdate update = new TokenUpdate();
    public Set permissions = new HashSet();
    public Set declinedPermissions = new HashSet();
}
