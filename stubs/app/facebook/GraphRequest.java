// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: GraphRequest; execute() sends nothing.
package app.facebook;

import android.os.Bundle;
import org.json.JSONObject;

public class GraphRequest {
    public final Object accessToken;
    public final String graphPath;
    public final Bundle parameters;
    public final HttpMethod method;
    public Callback callback;

    public GraphRequest(Object accessToken, String graphPath, Bundle parameters, HttpMethod method, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.method = method;
        this.callback = callback;
    }

    /** Sends nothing: the callback gets no answer (null). */
    public Object execute() {
        // The SDK instead returns a GraphResponse, never null.
        if (callback != null) {
            callback.onCompleted(null);
        }
        return null;
    }

    public interface Callback {
        void onCompleted(JSONObject response);
    }
}
