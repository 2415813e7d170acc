// Stand-in for the maps Marker type, as the marker-click copy takes it.
package markers;
/**
 * Empty here, unlike the maps Marker, which wraps a delegate.
 */
public class Marker {
}
