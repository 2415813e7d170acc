package algorithms;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import markers.MapMarker;

/**
 * Groups map items by a square grid whose cells shrink as the map zooms in: the items of one cell
 * form one cluster, placed at their mean position.
 */
public final class GridAlgorithm {

    /**
     * A cell is this many dp of the map at any zoom level.
     */
    public static final int CELL_DP = 100;

    /**
     * Insertion order here is the order getClusters returns clusters in, and items inside each
     * cluster keep it too.
     */
    public final List<MapMarker> items = new ArrayList<>();

    public void addItem(MapMarker item) {
        items.add(item);
    }

    /**
     * The clusters at this zoom level, in the order their first item was added.
     */
    public List<List<MapMarker>> getClusters(float zoom) {
        // The world is 256 dp wide at zoom 0 and doubles with each level.
        double cellDegrees = 360.0 * CELL_DP / (256.0 * Math.pow(2, zoom));
        Map<String, List<MapMarker>> cells = new LinkedHashMap<>();
        for (MapMarker item : items) {
            LatLng position = item.getLatLng();
            // At zoom 0 a cell spans 360 * 100 / 256 = 140.625 degrees, at zoom 10 about 0.137.
            // Math.floor, unlike a cast, puts -0.1 in cell -1 rather than 0.
            String key = (long) Math.floor(position.latitude / cellDegrees) + ":"
                    + (long) Math.floor(position.longitude / cellDegrees);
            List<MapMarker> cell = cells.get(key);
            if (cell == null) {
                cell = new ArrayList<>();
                cells.put(key, cell);
            }
            cell.add(item);
        }
        return new ArrayList<>(cells.values());
    }

    /**
     * The mean position of a cluster's items.
     */
    public static LatLng centre(List<MapMarker> cluster) {
        double latitude = 0;
        double longitude = 0;
        for (MapMarker item : cluster) {
            latitude += item.getLatLng().latitude;
            longitude += item.getLatLng().longitude;
        }
        // An empty list gives 0 / 0, NaN in both coordinates; getClusters never yields an empty
        // cluster.
        return new LatLng(latitude / cluster.size(), longitude / cluster.size());
    }
}
