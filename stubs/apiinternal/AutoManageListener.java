// Stand-in for Google Play services' failure listener of an auto-managed client: passes a failed connection on to
// the activity's listener.
package apiinternal;

import api.GoogleApiClient;
import api.OnConnectionFailedListener;

import com.google.android.gms.common.ConnectionResult;

/**
 * One managed client and the listener told of its failed connections.
 */
public final class AutoManageListener implements OnConnectionFailedListener {
    public final AutoManageHelper helper;
    public final int clientId;
    public final GoogleApiClient client;
    public final OnConnectionFailedListener listener;

    public AutoManageListener(AutoManageHelper helper, int clientId, GoogleApiClient client,
                              OnConnectionFailedListener listener) {
        this.helper = helper;
        this.clientId = clientId;
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onLocationEvent(ConnectionResult result) {
        if (listener != null) {
            listener.onLocationEvent(result);
        }
    }
}
