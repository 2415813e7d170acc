// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: AccessTokenManager (current token, its cache).
package app.facebook;

import android.content.SharedPreferences;
import org.json.JSONException;

public class AccessTokenManager {
    private static AccessTokenManager instance;

    /**
     * The access token cache (TaggedPayloadHandler kind 25, whose payload is the
     * "com.facebook.AccessTokenManager.SharedPreferences" preferences).
     */
    public Object handler;
    /** The current AccessToken, or null. */
    public Object currentAccessToken;

    public static synchronized AccessTokenManager getInstance() {
        if (instance == null) {
            instance = new AccessTokenManager();
            instance.handler = new is.dorrezo.einkaklubburinn.presentation.ui.activity.TaggedPayloadHandler(25);
        }
        return instance;
    }

    /** Sets the current token; with save, writes it to (or, for null, clears it from) the cache. */
    public void setCurrentAccessToken(AccessToken token, boolean save) {
        // Unlike the SDK, no token change broadcast is sent, so token trackers never hear of the
        // new token.
        currentAccessToken = token;
        if (save) {
            SharedPreferences preferences = FacebookSdk.applicationContext.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
            if (token == null) {
                preferences.edit().remove("com.facebook.AccessTokenManager.CachedAccessToken").apply();
            } else {
                try {
                    preferences.edit().putString("com.facebook.AccessTokenManager.CachedAccessToken", token.toJSON().toString()).apply();
                } catch (JSONException ignored) {
                }
            }
        }
    }
}
