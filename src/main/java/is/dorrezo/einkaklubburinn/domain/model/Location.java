/*
 * Holds a map location's id, title, address, coordinates, color and stores; nothing in the class
 * assigns a field, so a new instance holds 0 and nulls.
 */
package is.dorrezo.einkaklubburinn.domain.model;

import java.util.List;

@SuppressWarnings("PMD")
public class Location {
    private long         id;
    private String      title;
    private String      address;
    /**
     * Boxed Double, so a coordinate may be null, and unboxing a null one throws
     * NullPointerException.
     */
    private Double      latitude;
    private Double      longitude;
    private String      color;
    private List<Store> stores;

    /*********************************************************/
    /**                      Methods                        **/
    /*********************************************************/
    public final String     getAddress() {
        return address;
    }
    public final String     getColor() {
        return color;
    }
    public final long       getId() {
        return id;
    }
    public final Double     getLatitude() {
        return latitude;
    }
    public final Double     getLongitude() {
        return longitude;
    }
    /**
     * Returns the field itself, raw-typed, so changes made through it affect this Location.
     */
    public final List       getStores() {
        return stores;
    }
    public final String     getTitle() {
        return title;
    }
}
