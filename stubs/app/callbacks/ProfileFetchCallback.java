// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: the profile fetch callback.
package app.callbacks;

import app.facebook.Profile;
import app.facebook.ProfileManager;
import org.json.JSONObject;

public class ProfileFetchCallback {
    public final int kind;

    public ProfileFetchCallback(int kind) {
        this.kind = kind;
    }

    /** The "me" answer becomes the current profile. */
    public void handle(JSONObject userInfo) {
        if (userInfo == null || userInfo.optString("id", null) == null) {
            return;
        }
        ProfileManager.getInstance().setCurrentProfile(new Profile(userInfo), true);
    }
}
