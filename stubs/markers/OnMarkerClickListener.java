// Stand-in for maps' GoogleMap.OnMarkerClickListener over the Marker stand-in (dispatch is its onMarkerClick), as the library.Wrapper copy implements it.
package markers;
public interface OnMarkerClickListener {
    boolean dispatch(Marker marker);
}
