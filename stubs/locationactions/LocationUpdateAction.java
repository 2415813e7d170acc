// Stand-in for Google Play services' fused location updates (FusedLocationProviderApi.requestLocationUpdates),
// served by Android's LocationManager: the listener is registered with the GPS and network providers on the
// holder's looper, and first gets the newest last known location of those providers, if any.
package locationactions;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;

import api.GoogleApiClient;

import apiinternal.ListenerHolder;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

/**
 * Starts location updates for a listener, replacing the ones it had.
 */
public final class LocationUpdateAction implements Runnable {
    public final GoogleApiClient client;
    public final ListenerHolder holder;
    public final LocationRequest request;

    public LocationUpdateAction(GoogleApiClient client, ListenerHolder holder, LocationRequest request) {
        this.client = client;
        this.holder = holder;
        this.request = request;
    }

    @Override
    public void run() {
        new LocationRemoveAction(client, holder.listener).run();
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager.getAllProviders();
        Location last = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!providers.contains(provider)) {
                continue;
            }
            android.location.LocationListener registration = holder.listener::onLocationChanged;
            // Only the request's fastest interval is used; its interval and priority are ignored
            // here, unlike the fused provider, which honours them.
            manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, registration, holder.looper);
            holder.registrations.add(registration);
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) {
                last = known;
            }
        }
        client.updates.put(holder.listener, holder);
        if (last != null) {
            final Location fix = last;
            new Handler(holder.looper).post(() -> {
                if (client.updates.get(holder.listener) == holder) {
                    holder.listener.onLocationChanged(fix);
                }
            });
        }
    }
}
