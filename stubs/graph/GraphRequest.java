// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: GraphRequest; execute() sends nothing and answers an empty response.
package graph;

import android.os.Bundle;
import org.json.JSONObject;

public class GraphRequest {
    public final AccessToken accessToken;
    public final String graphPath;
    public Bundle parameters;
    public final HttpMethod method;
    public GraphCallback callback;
    public JSONObject graphObject;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod method, GraphCallback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.method = method;
        this.callback = callback;
    }

    /** Sends nothing: answers an empty response (no JSON body) and calls the callback with it. */
    public GraphResponse execute() {
        GraphResponse response = new GraphResponse(this, null);
        if (callback != null) {
            callback.onCompleted(response);
        }
        return response;
    }
}
