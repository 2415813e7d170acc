// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: the profile fetch callback.
package app.callbacks;

import app.facebook.AppContainer;
import app.facebook.Profile;
import org.json.JSONObject;

public class CallbackDispatcher {
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    /** The "me" answer becomes the current profile. */
    public void handle(JSONObject userInfo) {
        if (userInfo == null || userInfo.optString("id", null) == null) {
            return;
        }
        AppContainer.getInstance().setCurrentProfile(new Profile(userInfo), true);
    }
}
