// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: GraphResponse.
package graph;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class GraphResponse {
    public final GraphRequest request;
    public final JSONObject jsonObject;

    public GraphResponse(GraphRequest request, JSONObject jsonObject) {
        this.request = request;
        this.jsonObject = jsonObject;
    }

    /** One response per request of the batch, each with no JSON body. */
    public static List fromBatch(String body, Object connection, GraphBatch batch) {
        ArrayList<GraphResponse> responses = new ArrayList<>();
        for (GraphRequest request : batch.requests) {
            responses.add(new GraphResponse(request, null));
        }
        return responses;
    }
}
