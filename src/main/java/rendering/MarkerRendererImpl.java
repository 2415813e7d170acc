/*
 * Turns the clusters the controller computes into map markers: a cluster smaller than
 * minClusterSize becomes one marker per item, a larger one becomes a single marker at its grid
 * centre. Each redraw first removes every marker of the previous redraw, then rebuilds
 * itemsByMarker and the controller's two marker lists together, so getItems and the controller
 * always see the same markers. The object the map's s call returns for each options is what serves
 * as the key.
 */
package rendering;

import algorithms.GridAlgorithm;

import android.content.Context;

import app.callback.CallbackHolder;

import clustering.ClusterController;
import clustering.ItemClickListener;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import markers.MapMarker;

/**
 * The default renderer: one marker a cluster at the cluster's centre, titled with its only
 * item's title or with the number of its items.
 */
public class MarkerRendererImpl implements MarkerRenderer {
    public final CallbackHolder map;
    public final ClusterController clusterController;
    public ItemClickListener itemClickListener;
    /**
     * Clusters of fewer items than this are drawn as their items' own markers.
     */
    public int minClusterSize = 4;
    /**
     * Maps each drawn marker to the items behind it: a singleton list for an item's own marker,
     * the whole cluster for a cluster marker.
     */
    public final Map<Object, List<MapMarker>> itemsByMarker = new HashMap<>();

    public MarkerRendererImpl(Context context, CallbackHolder map, ClusterController clusterController) {
        this.map = map;
        this.clusterController = clusterController;
    }

    @Override
    public void onAdd() {
    }

    @Override
    public void onClustersChanged(List<List<MapMarker>> clusters) {
        // The markers drawn for the clusters before leave the map first.
        for (Object marker : itemsByMarker.keySet()) {
            ((Marker) marker).remove();
        }
        // Cleared together with the controller's lists, so none of them keeps a marker that was
        // just removed from the map.
        itemsByMarker.clear();
        clusterController.markers.clear();
        clusterController.clusterMarkers.clear();
        for (List<MapMarker> cluster : clusters) {
            // With the default 4, a cluster of 3 items gives 3 item markers, and a cluster of 4
            // items gives one cluster marker.
            if (cluster.size() < minClusterSize) {
                for (MapMarker item : cluster) {
                    Object marker = map.s(itemOptions(item));
                    itemsByMarker.put(marker, java.util.Collections.singletonList(item));
                    clusterController.markers.add(marker);
                }
            } else {
                Object marker = map.s(clusterOptions(cluster));
                itemsByMarker.put(marker, cluster);
                clusterController.clusterMarkers.add(marker);
            }
        }
    }

    @Override
    public List<MapMarker> getItems(Object marker) {
        // Null for any marker not drawn by the latest onClustersChanged, because each call
        // rebuilds the map from scratch.
        return itemsByMarker.get(marker);
    }

    public MarkerOptions itemOptions(MapMarker item) {
        return new MarkerOptions().position(item.getLatLng()).title(item.getTitle())
                .snippet(item.getFormattedAddress());
    }

    public MarkerOptions clusterOptions(List<MapMarker> cluster) {
        MarkerOptions options = new MarkerOptions().position(GridAlgorithm.centre(cluster));
        // The single-item branch is reached only when minClusterSize is 1 or less; with the
        // default 4, a cluster of 12 items is titled "12".
        return cluster.size() == 1 ? options.title(cluster.get(0).getTitle())
                : options.title(String.valueOf(cluster.size()));
    }
}
