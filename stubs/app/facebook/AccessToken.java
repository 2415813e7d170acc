// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: AccessToken.
package app.facebook;

import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;

public class AccessToken {
    /** The refresh time given to tokens read back without one. */
    public static final Date lastRefresh = new Date();

    public final String tokenString;
    public final String applicationId;
    public final String userId;
    public final Date expires;

    public AccessToken(String tokenString, String applicationId, String userId, Date expires) {
        this.tokenString = tokenString;
        this.applicationId = applicationId;
        this.userId = userId;
        this.expires = expires;
    }

    /** Reads the cached form written by toJSON. */
    public static AccessToken fromJSON(JSONObject json) throws JSONException {
        // Ignores the version field, which the SDK checks, throwing for a newer format.
        return new AccessToken(json.getString("token"), json.getString("application_id"), json.getString("user_id"), new Date(json.getLong("expires_at")));
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("version", 1);
        json.put("token", tokenString);
        json.put("application_id", applicationId);
        json.put("user_id", userId);
        json.put("expires_at", expires.getTime());
        return json;
    }
}
