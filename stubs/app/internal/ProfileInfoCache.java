// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: ProfileInformationCache.
package app.internal;

import java.util.concurrent.ConcurrentHashMap;

public class ProfileInfoCache {
    /** "me" answers by access token string. */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
