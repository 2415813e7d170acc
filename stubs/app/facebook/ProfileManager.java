// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: ProfileManager (current profile).
package app.facebook;

import app.core.ProfileCache;

public class ProfileManager {
    private static ProfileManager instance;

    /** The ProfileCache. */
    public final Object profileCache;
    public Profile currentProfile;

    public ProfileManager(ProfileCache profileCache) {
        this.profileCache = profileCache;
    }

    public static synchronized ProfileManager getInstance() {
        if (instance == null) {
            instance = new ProfileManager(new ProfileCache(FacebookSdk.applicationContext.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)));
        }
        return instance;
    }

    /** Sets the current profile; with save, writes it to (or, for null, clears it from) the cache. */
    public void setCurrentProfile(Profile profile, boolean save) {
        // Unlike the SDK, sends no profile change broadcast to trackers.
        currentProfile = profile;
        if (save) {
            if (profile == null) {
                ((ProfileCache) profileCache).clear();
            } else {
                ((ProfileCache) profileCache).save(profile);
            }
        }
    }
}
