package markers;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place the store map shows as a marker.
 */
public interface MapMarker {
    LatLng getLatLng();

    String getTitle();

    /**
     * Used as the marker's snippet when the item is drawn as its own marker.
     */
    String getFormattedAddress();
}
