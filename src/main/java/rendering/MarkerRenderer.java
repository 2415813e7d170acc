package rendering;

import java.util.List;

import markers.MapMarker;

/**
 * Draws the store map's clusters as markers.
 */
public interface MarkerRenderer {

    /**
     * Called when the renderer becomes the controller's renderer.
     */
    void onAdd();

    /**
     * Draws these clusters in place of the ones drawn before.
     */
    void onClustersChanged(List<List<MapMarker>> clusters);

    /**
     * The items behind a drawn marker, null for a marker this renderer did not draw.
     */
    List<MapMarker> getItems(Object marker);
}
