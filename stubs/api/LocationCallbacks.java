// Stand-in for Google Play services' GoogleApiClient.ConnectionCallbacks, under the name the app uses.
package api;

import android.os.Bundle;

/**
 * Told when a location client has connected, or its connection was suspended.
 */
public interface LocationCallbacks {

    /** The client is connected; connectionHint may be null. */
    void resumePendingLocation(Bundle connectionHint);

    /** The connection was suspended for the given cause; the stand-in's never is. */
    default void onPageCountChanged(int cause) {
    }
}
