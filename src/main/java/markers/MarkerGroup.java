package markers;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of markers drawn on the store map, with the listeners for taps on them.
 */
public final class MarkerGroup {
    /**
     * Holds whatever the map returned for each drawn marker; nothing here checks the elements'
     * type.
     */
    public final List<Object> markers = new ArrayList<>();
    public GoogleMap.OnMarkerClickListener markerClickListener;
    public GoogleMap.OnInfoWindowClickListener infoWindowClickListener;
    public GoogleMap.OnInfoWindowLongClickListener infoWindowLongClickListener;

    /**
     * Only records the marker; listeners are set on the fields directly.
     */
    public void add(Object marker) {
        markers.add(marker);
    }

    /**
     * Forgets the markers; the map's stand-in renderer keeps what it drew until the map is
     * cleared.
     */
    public void clear() {
        markers.clear();
    }
}
