// Stand-in for Google Play services' location settings check (SettingsApi.checkLocationSettings and its pending
// result), answered from Android's LocationManager: the settings are satisfied when a location provider (GPS or
// network) is enabled, and otherwise need the user's resolution: the system's location settings screen.
package locationactions;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;

import api.GoogleApiClient;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import location.LocationSettingsRequest;

import java.util.List;

/**
 * A settings check; its result goes to the callback on the client's looper.
 */
public final class LocationSettingsAction implements Runnable {
    public final GoogleApiClient client;
    public final LocationSettingsRequest request;
    public LocationSettingsResult result;
    public ResultCallback callback;

    public LocationSettingsAction(GoogleApiClient client, LocationSettingsRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        Context context = client.getContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager.getAllProviders();
        boolean gpsPresent = providers.contains(LocationManager.GPS_PROVIDER);
        boolean networkPresent = providers.contains(LocationManager.NETWORK_PROVIDER);
        boolean gpsUsable = gpsPresent && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkUsable = networkPresent && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        Status status;
        // The request is never read, so any enabled provider satisfies it, whatever its priorities
        // or needBle; Play services checks them.
        if (gpsUsable || networkUsable) {
            status = new Status(LocationSettingsStatusCodes.SUCCESS);
        } else {
            Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            PendingIntent resolution = PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE);
            status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is turned off", resolution);
        }
        // BLE is always reported absent and unusable here, unlike Play services, which reports the
        // device's BLE state.
        result = new LocationSettingsResult(status,
                new LocationSettingsStates(gpsUsable, networkUsable, false, gpsPresent, networkPresent, false));
        deliver();
    }

    /** The callback gets the result on the client's looper, or a canceled status if the client disconnected. */
    public void setResultCallback(ResultCallback callback) {
        this.callback = callback;
        deliver();
    }

    private void deliver() {
        final ResultCallback target = callback;
        final LocationSettingsResult answer = result;
        if (target == null || answer == null) {
            return;
        }
        callback = null;
        new Handler(client.getLooper()).post(() -> target.onResult(client.isConnected()
                ? answer
                : new LocationSettingsResult(new Status(CommonStatusCodes.CANCELED), null)));
    }
}
