// Stand-in for the map view delegate proxy, which needs the Google map renderer.
package mapsapi;
import android.os.IBinder;

public class MapDelegate extends binder.BinderProxy {
    public MapDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }
}
