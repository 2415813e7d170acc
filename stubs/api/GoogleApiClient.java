// Stand-in for Google Play services' GoogleApiClient (com.google.android.gms.common.api.GoogleApiClient), which needs
// Google Play services on a device. The stand-in's location calls are served by Android's LocationManager.
package api;

import android.content.Context;
import android.os.Looper;

import apiinternal.ListenerHolder;

import com.google.android.gms.location.LocationListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A client for the location APIs. Calls are made through {@link #enqueue} (run once connected) and
 * {@link #execute} (the client must be connected).
 */
public abstract class GoogleApiClient {

    /** Every client built, held weakly. */
    public static final Set<GoogleApiClient> registeredClients =
            Collections.newSetFromMap(new WeakHashMap<GoogleApiClient, Boolean>());

    /** The location listeners this client has registered with the LocationManager. */
    public final Map<LocationListener, ListenerHolder> updates = new HashMap<>();

    public abstract Context getContext();

    public abstract Looper getLooper();

    public abstract boolean isConnected();

    public abstract void connect();

    public abstract void disconnect();

    /** Runs the call now if connected, otherwise once the client connects; returns the call. */
    public abstract <T extends Runnable> T enqueue(T call);

    /** Runs the call now; throws IllegalStateException if the client is not connected. */
    public abstract <T extends Runnable> T execute(T call);
}
