// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: ProfileCache (SharedPreferences).
package app.core;

import android.content.SharedPreferences;
import app.facebook.Profile;
import org.json.JSONException;

public class ProfileCache {
    public final SharedPreferences preferences;

    public ProfileCache(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void save(Profile profile) {
        try {
            preferences.edit().putString("com.facebook.ProfileManager.CachedProfile", profile.toJSON().toString()).apply();
        } catch (JSONException ignored) {
        }
    }

    public void clear() {
        preferences.edit().remove("com.facebook.ProfileManager.CachedProfile").apply();
    }
}
