// Stand-in for Google Play services' GoogleApiClient.OnConnectionFailedListener, under the name the app uses.
package api;

import com.google.android.gms.common.ConnectionResult;

/**
 * Told when a location client failed to connect.
 */
public interface LocationSettingsListener {

    void onLocationEvent(ConnectionResult result);
}
