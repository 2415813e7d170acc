package clustering;

import algorithms.LockedAlgorithm;

import android.content.Context;

import app.callback.CallbackHolder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import markers.MapMarker;
import markers.MarkerGroup;

import rendering.MarkerRenderer;
import rendering.MarkerRendererImpl;

/**
 * The store map's cluster controller: it keeps the stores in its algorithm, has its renderer draw
 * their clusters for the map's zoom level, and hands taps on the markers to its listener. The map
 * passes it marker taps and re-clusters through it when the camera comes to rest.
 */
public class ClusterController implements GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener {

    /**
     * The zoom level used while the map reports no camera position.
     */
    public static final float DEFAULT_ZOOM = 12f;

    public final Context context;
    public final CallbackHolder map;
    public final LockedAlgorithm algorithm = new LockedAlgorithm();
    public final MarkerGroup markers = new MarkerGroup();
    public final MarkerGroup clusterMarkers = new MarkerGroup();
    public MarkerRenderer renderer;
    public ItemClickListener itemClickListener;

    public ClusterController(Context context, CallbackHolder map) {
        this.context = context;
        this.map = map;
        this.renderer = new MarkerRendererImpl(context, map, this);
    }

    /**
     * Redraws the clusters for the map's current zoom level.
     */
    public void cluster() {
        CameraPosition position = map.w();
        // A null camera position falls back to DEFAULT_ZOOM.
        float zoom = position != null ? position.zoom : DEFAULT_ZOOM;
        List<List<MapMarker>> clusters;
        // The read lock is held only while the clusters are computed; the renderer is called after
        // it is released, so drawing never holds it.
        algorithm.lock.readLock().lock();
        try {
            clusters = algorithm.algorithm.getClusters(zoom);
        } finally {
            algorithm.lock.readLock().unlock();
        }
        renderer.onClustersChanged(clusters);
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    /**
     * A tap on one of the drawn markers goes to the item listener with the stores behind it;
     * other markers are left to the map.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return onMarkerTapped(marker);
    }

    /**
     * The renderer returns null for a marker it did not draw, which leaves that tap to the map.
     */
    public boolean onMarkerTapped(Object marker) {
        List<MapMarker> items = renderer.getItems(marker);
        // Returning false gives the tap back to the map's default marker handling; this also
        // happens when no listener is set.
        if (items == null || itemClickListener == null) {
            return false;
        }
        return itemClickListener.onItemClick(items);
    }
}
