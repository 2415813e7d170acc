// Stand-in for Google Play services' GoogleApiClient.OnConnectionFailedListener (onLocationEvent is its onConnectionFailed).
package api;

import com.google.android.gms.common.ConnectionResult;

/**
 * Told when a location client failed to connect.
 */
public interface OnConnectionFailedListener {

    void onLocationEvent(ConnectionResult result);
}
