// Stand-in for Google Play services' LocationSettingsRequest, whose constructor isn't public: the location requests
// whose settings are checked.
package location;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

/**
 * The requests a settings check is made for.
 */
public final class LocationSettingsRequest {
    public final List<LocationRequest> requests;
    public final boolean alwaysShow;
    public final boolean needBle;

    public LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow, boolean needBle) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }
}
