// Stand-in for Google Play services' GoogleApiClient implementation (what GoogleApiClient.Builder.build() returns),
// which needs Google Play services on a device. Connecting always succeeds (the connected callbacks run on the
// client's looper), and the location calls made through it are served by Android's LocationManager
// (see locationactions).
package apiinternal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import api.GoogleApiClient;
import api.LocationCallbacks;
import api.OnConnectionFailedListener;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.location.LocationListener;

import common.ClientSettings;

import connection.ApiAvailability;

import locationactions.LocationRemoveAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;

/**
 * A location client served by the LocationManager.
 */
public class LocationClient extends GoogleApiClient {

    /**
     * The connection callbacks and failure listeners of a client.
     */
    public static final class Listeners {
        public final List<LocationCallbacks> callbacks = new ArrayList<>();
        public final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        /** Registers connection callbacks, once. */
        public void bind(LocationCallbacks callback) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        public void addConnectionFailedListener(OnConnectionFailedListener listener) {
            if (!failedListeners.contains(listener)) {
                failedListeners.add(listener);
            }
        }
    }

    public final Listeners listeners = new Listeners();
    public final Context context;
    public final Looper looper;
    public final Handler handler;
    public final ClientSettings settings;
    public final Map clients;
    /** Calls enqueued before the client connected. */
    public final List<Runnable> queued = new ArrayList<>();
    public boolean connecting;
    public boolean connected;

    public LocationClient(Context context, Lock lock, Looper looper, ClientSettings settings,
                          ApiAvailability availability, Clock clock, Map apiFlags, List callbacks,
                          List connectionFailedListeners, Map clients, int clientId, int sessionFlags,
                          List clientTasks) {
        this.context = context;
        this.looper = looper;
        this.handler = new Handler(looper);
        this.settings = settings;
        this.clients = clients;
        for (Object callback : callbacks) {
            listeners.bind((LocationCallbacks) callback);
        }
        for (Object listener : connectionFailedListeners) {
            listeners.addConnectionFailedListener((OnConnectionFailedListener) listener);
        }
    }

    /** Sign-in flags of a set of clients: none of the stand-in clients signs in. */
    public static int computeSessionFlags(Collection clients, boolean providesSignIn) {
        return 0;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Looper getLooper() {
        return looper;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        handler.post(() -> {
            if (!connecting) {
                return;
            }
            connecting = false;
            connected = true;
            List<Runnable> calls = new ArrayList<>(queued);
            queued.clear();
            for (Runnable call : calls) {
                call.run();
            }
            for (LocationCallbacks callback : new ArrayList<>(listeners.callbacks)) {
                callback.resumePendingLocation(null);
            }
        });
    }

    /** Disconnects, removing every location listener registered through this client. */
    @Override
    public void disconnect() {
        connecting = false;
        queued.clear();
        for (LocationListener listener : new ArrayList<>(updates.keySet())) {
            new LocationRemoveAction(this, listener).run();
        }
        connected = false;
    }

    /** Unregisters connection callbacks. */
    public void unregister(LocationCallbacks callback) {
        listeners.callbacks.remove(callback);
    }

    @Override
    public <T extends Runnable> T enqueue(T call) {
        if (connected) {
            call.run();
        } else {
            queued.add(call);
        }
        return call;
    }

    @Override
    public <T extends Runnable> T execute(T call) {
        if (!connected) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        call.run();
        return call;
    }
}
