package clustering;

import java.util.List;

import markers.MapMarker;

/**
 * Told when a marker of the store map is tapped: a single store's marker or a cluster's.
 */
public interface ItemClickListener {

    /**
     * @param items the stores behind the tapped marker, one or more
     * @return true when the tap was handled
     */
    boolean onItemClick(List<MapMarker> items);
}
