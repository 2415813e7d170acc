// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: AccessToken.
package graph;

import java.util.Collection;
import java.util.Date;

/**
 * Stores its arguments unchecked; Facebook's AccessToken rejects an empty token, application id or
 * user id.
 */
public class AccessToken {
    public final String token;
    public final String applicationId;
    public final String userId;
    public final Collection permissions;
    public final Collection declinedPermissions;
    public final Object source;
    public final Date expires;
    public final Date lastRefresh;

    public AccessToken(String token, String applicationId, String userId, Collection permissions, Collection declinedPermissions, Object source, Date expires, Date lastRefresh) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
        this.permissions = permissions;
        this.declinedPermissions = declinedPermissions;
        this.source = source;
        this.expires = expires;
        this.lastRefresh = lastRefresh;
    }
}
