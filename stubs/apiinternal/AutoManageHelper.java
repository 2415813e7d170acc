// Stand-in for Google Play services' auto-manage helper (GoogleApiClient.Builder.enableAutoManage): connects the
// clients it manages when the activity starts and disconnects them when it stops.
package apiinternal;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Connects and disconnects an activity's managed location clients with the activity.
 */
public final class AutoManageHelper {
    /** The managed clients, by client id. */
    public final SparseArray<AutoManageListener> managedClients = new SparseArray<>();
    /** The last failed connection; never set, the stand-in client always connects. */
    public final AtomicReference<ConnectionState> connectionState = new AtomicReference<>();
    public boolean started;

    public AutoManageHelper(LifecycleFragment fragment) {
        fragment.addCallback("AutoManageHelper", this);
    }

    public void onStart() {
        started = true;
        if (connectionState.get() == null) {
            for (int i = 0; i < managedClients.size(); i++) {
                managedClients.valueAt(i).client.connect();
            }
        }
    }

    public void onStop() {
        started = false;
        for (int i = 0; i < managedClients.size(); i++) {
            managedClients.valueAt(i).client.disconnect();
        }
    }
}
