// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: GraphRequest.Callback.
package graph;

public interface GraphCallback {
    void onCompleted(GraphResponse response);
}
