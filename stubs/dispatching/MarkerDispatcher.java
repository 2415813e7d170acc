// Stand-in for a marker click listener interface (maps' OnMarkerClickListener over the Marker stand-in), as the copy implements it.
package dispatching;
public interface MarkerDispatcher {
    boolean dispatch(markers.Marker marker);
}
