// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: ProfileManager (current profile).
package app.facebook;

import app.core.ProfileCache;

public class AppContainer {
    private static AppContainer instance;

    /** The ProfileCache. */
    public final Object profileCache;
    public Profile currentProfile;

    public AppContainer(ProfileCache profileCache) {
        this.profileCache = profileCache;
    }

    public static synchronized AppContainer getInstance() {
        if (instance == null) {
            instance = new AppContainer(new ProfileCache(FacebookSdk.applicationContext.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)));
        }
        return instance;
    }

    /** Sets the current profile; with save, writes it to (or, for null, clears it from) the cache. */
    public void setCurrentProfile(Profile profile, boolean save) {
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
