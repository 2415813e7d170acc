package contract;

import listeners.ErrorListener;

/**
 * The store map screen as its presenter sees it: MapCallback casts it to MapActivity for the map
 * and its settings, so only the error handling is named here.
 */
public interface MapView extends ErrorListener {
}
