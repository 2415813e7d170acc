// Stand-in for Google Play services' FusedLocationProviderApi.removeLocationUpdates, served by Android's
// LocationManager: removes the listener's registrations.
package locationactions;

import android.content.Context;
import android.location.LocationManager;

import api.GoogleApiClient;

import apiinternal.ListenerHolder;

import com.google.android.gms.location.LocationListener;

/**
 * Stops location updates for a listener.
 */
public final class LocationRemoveAction implements Runnable {
    public final GoogleApiClient client;
    public final LocationListener listener;

    public LocationRemoveAction(GoogleApiClient client, LocationListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        ListenerHolder holder = client.updates.remove(listener);
        if (holder == null) {
            return;
        }
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        for (android.location.LocationListener registration : holder.registrations) {
            manager.removeUpdates(registration);
        }
        holder.registrations.clear();
    }
}
