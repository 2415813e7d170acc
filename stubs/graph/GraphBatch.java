// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: GraphRequestBatch.
package graph;

import java.util.ArrayList;
import java.util.Arrays;

public class GraphBatch {
    public final ArrayList<GraphRequest> requests = new ArrayList<>();
    /** Pending token refreshes to resolve when the batch completes. */
    public final ArrayList<PendingRequest> callbacks = new ArrayList<>();

    public GraphBatch(GraphRequest... requests) {
        this.requests.addAll(Arrays.asList(requests));
    }
}
