// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: the 'me' request callback.
package app.internal;

import app.callbacks.ProfileFetchCallback;
import app.facebook.GraphRequest;
import org.json.JSONObject;

public class ProfileCallback implements GraphRequest.Callback {
    public final ProfileFetchCallback dispatcher;
    public final String accessToken;
    public final int kind;

    public ProfileCallback(ProfileFetchCallback dispatcher, String accessToken, int kind) {
        this.dispatcher = dispatcher;
        this.accessToken = accessToken;
        this.kind = kind;
    }

    /** Caches a "me" answer under the token and hands it on; no answer, nothing to do. */
    @Override
    public void onCompleted(JSONObject response) {
        if (response == null) {
            return;
        }
        ProfileInfoCache.cache.put(accessToken, response);
        dispatcher.handle(response);
    }
}
