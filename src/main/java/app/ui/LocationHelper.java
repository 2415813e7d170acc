/*
 * Builds and wires location services for an activity. createGoogleApiClient assembles a
 * LocationClient for the location and activity-recognition APIs and registers it globally. It then
 * binds the client under the fixed id 0 to a lifecycle fragment on the activity through an
 * AutoManageHelper, and connects right away when that helper has already started.
 * checkLocationSettings requests location permission or, when either permission is held, queues a
 * settings check whose result LocationSettingsCallback handles. createLocationRequest supplies the
 * request, and removeLocationListener stops updates on a connected client.
 */
package app.ui;

import apiinternal.ApiConnectionCallbacks;
import apiinternal.AutoManageHelper;
import apiinternal.AutoManageListener;
import apiinternal.ConnectionState;
import apiinternal.LifecycleFragment;
import apiinternal.LocationClient;

import common.ClientSettings;
import checks.Preconditions;

import com.google.android.gms.common.util.Clock;

import api.Api;
import api.ApiClient;
import api.GoogleApiClient;
import api.LocationCallbacks;
import api.OnConnectionFailedListener;

import connection.ApiAvailability;
import com.google.android.gms.common.ConnectionResult;

import locationactions.LocationSettingsAction;
import locationactions.LocationRemoveAction;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.LocationListener;
import location.ActivityRecognitionApi;
import location.LocationServices;
import location.LocationSettingsRequest;
import location.Priority;

import signin.ApiOptions;
import signin.Defaults;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;

import builders.ClientBuilder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

import androidx.collection.ArrayMap;

public abstract class LocationHelper {

    public static final String TAG = LocationHelper.class.toString();

    /**
     * The activity argument is passed on as the failure listener of the AutoManageListener. The
     * callbacks argument becomes the only connection callback.
     */
    public static LocationClient createGoogleApiClient(FragmentActivity app,
                                                       OnConnectionFailedListener activity,
                                                       LocationCallbacks callbacks) {

        // The clients are built against the application context and its main looper, so their
        // callbacks arrive on the UI thread.
        Context appContext = app.getApplicationContext();
        Looper looper = appContext.getMainLooper();
        Set scopes = new HashSet<>();
        Set impliedScopes = new HashSet<>();
        ArrayMap optionalApis = new ArrayMap<>();
        ArrayMap<Api, Object> apis = new ArrayMap<>();
        ApiAvailability availability = ApiAvailability.INSTANCE;
        Clock clock = Defaults.CLOCK;
        ArrayList callbacksList = new ArrayList<>();
        ArrayList connectionFailedListeners = new ArrayList<>();
        String packageName = appContext.getPackageName();
        String className = appContext.getClass().getName();
        // A null callbacks argument fails here, before any client is built.
        Preconditions.checkNotNull(callbacks, "Listener must not be null");
        callbacksList.add(callbacks);
        final Api api = LocationServices.API;
        Preconditions.checkNotNull(api, "Api must not be null");
        // Both APIs are stored with null options. Their scope lists are empty, so scopes and
        // impliedScopes stay empty.
        apis.put(api, null);
        Preconditions.checkNotNull(api.clientBuilder, "Base client builder must not be null");
        List apiScopes = Collections.emptyList();
        impliedScopes.addAll(apiScopes);
        scopes.addAll(apiScopes);
        final Api api2 = ActivityRecognitionApi.API;
        Preconditions.checkNotNull(api2, "Api must not be null");
        apis.put(api2, null);
        Preconditions.checkNotNull(api2.clientBuilder, "Base client builder must not be null");
        List api2Scopes = Collections.emptyList();
        impliedScopes.addAll(api2Scopes);
        scopes.addAll(api2Scopes);
        // This check always passes here, because two APIs were just added.
        Preconditions.checkArgument("must call addApi() to add at least one API", !apis.isEmpty());

        // Uses the options stored under Defaults.API when that key is present, and NO_OPTIONS
        // otherwise.
        final ApiOptions options = apis.containsKey(Defaults.API) ? (ApiOptions) apis.getOrDefault(Defaults.API, null) : ApiOptions.NO_OPTIONS;
        ClientSettings settings = new ClientSettings(null, scopes, optionalApis,
                packageName, className, options);

        Map map = settings.mApis;
        ArrayMap apiFlags = new ArrayMap<>();
        ArrayMap clients = new ArrayMap<>();
        ArrayList clientTasks = new ArrayList<>();
        // For each API, this records whether the settings list it and builds its client. The
        // ApiConnectionCallbacks instance is passed as both the connection callback and the
        // failure listener. Clients are stored by api.key, so two APIs with the same key would
        // leave only the last client.
        for (Api clientApi : apis.keySet()) {
            Object apiOptions = apis.getOrDefault(clientApi, null);
            boolean hasSettings = map.get(clientApi) != null;
            apiFlags.put(clientApi, hasSettings);
            ApiConnectionCallbacks apiClientTask = new ApiConnectionCallbacks(clientApi, hasSettings);
            clientTasks.add(apiClientTask);
            ClientBuilder abstractClientBuilder = clientApi.clientBuilder;
            Preconditions.checkNotNull(abstractClientBuilder);
            ApiClient client = abstractClientBuilder.build(appContext, looper, settings, apiOptions, apiClientTask, apiClientTask);
            clients.put(clientApi.key, client);
        }
        int sessionFlags = LocationClient.computeSessionFlags(clients.values(), true);
        // The client is created with id 0, which is the same id used for AutoManage below.
        LocationClient googleApiClient = new LocationClient(appContext, new ReentrantLock(), looper, settings, availability, clock, apiFlags, callbacksList,
                connectionFailedListeners, clients, 0, sessionFlags, clientTasks);

        // registeredClients is a shared static list, so adding to it is done under its own lock.
        synchronized (GoogleApiClient.registeredClients) {
            GoogleApiClient.registeredClients.add(googleApiClient);
        }

        // reuse the lifecycle fragment already attached to this activity, if any
        WeakHashMap fragmentsByActivity = LifecycleFragment.fragmentsByActivity;
        // The weak map caches one fragment per activity. A missing entry, or one whose fragment
        // was collected, falls through to a lookup in the fragment manager.
        Reference reference = (WeakReference) fragmentsByActivity.get(app);
        LifecycleFragment supportLifecycleFragmentImpl;
        if (reference == null || (supportLifecycleFragmentImpl = (LifecycleFragment) reference.get()) == null) {
            try {
                supportLifecycleFragmentImpl = (LifecycleFragment) app.getSupportFragmentManager()
                        .findFragmentByTag("SupportLifecycleFragmentImpl");
            } catch (ClassCastException e) {
                throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                        e);
            }
            // A fragment that is being removed is not reused. A new one is added under the same
            // tag.
            if (supportLifecycleFragmentImpl == null || supportLifecycleFragmentImpl.isRemoving()) {
                supportLifecycleFragmentImpl = new LifecycleFragment();
                FragmentManager fragmentManager = app.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(supportLifecycleFragmentImpl, "SupportLifecycleFragmentImpl");
                // The commit goes through even after the activity state is saved.
                transaction.commitAllowingStateLoss();
            }
            // The cache is refreshed whether the fragment was found by tag or newly created.
            fragmentsByActivity.put(app, new WeakReference<>(supportLifecycleFragmentImpl));
        }

        // Reuses the helper already registered on the fragment under this tag, or creates one
        // bound to the fragment.
        AutoManageHelper autoManageHelper = supportLifecycleFragmentImpl
                .getOrNull(AutoManageHelper.class, "AutoManageHelper");

        if (autoManageHelper == null) {
            autoManageHelper = new AutoManageHelper(supportLifecycleFragmentImpl);
        }

        String tag = "AutoManageHelper";
        int clientKey = 0;
        // The client id is fixed at 0, so a second call for an activity whose helper already
        // manages id 0 fails this check.
        boolean notManaged = autoManageHelper.managedClients.indexOfKey(clientKey) < 0;
        Preconditions.checkState("Already managing a GoogleApiClient with id 0", notManaged);

        ConnectionState connectionState = autoManageHelper.connectionState.get();

        Log.d(tag, "starting AutoManage for client 0 " + autoManageHelper.started + " " + connectionState);

        // The listener is registered on the client for connection failures and stored in the
        // helper under id 0.
        AutoManageListener autoManageListener = new AutoManageListener(autoManageHelper, clientKey, googleApiClient, activity);
        googleApiClient.listeners.addConnectionFailedListener(autoManageListener);
        autoManageHelper.managedClients.put(clientKey, autoManageListener);
        // The client connects immediately only when the helper has started and holds no connection
        // state.
        if (autoManageHelper.started && connectionState == null) {
            Log.d(tag, "connecting ".concat(googleApiClient.toString()));

            googleApiClient.connect();

        }
        return googleApiClient;
    }

    public static LocationRequest createLocationRequest() {
        // After this method the request holds an interval of 30000 ms, a fastest interval of 5000 ms and
        // priority 100 (high accuracy).
        LocationRequest request = new LocationRequest();

        long interval = request.getInterval();
        if (request.getFastestInterval() == interval / 6) {
            request.setFastestInterval(5000);
        }
        if (request.getMaxWaitTime() == interval) {
            request.setMaxWaitTime(30000);
        }
        request.setInterval(30000);
        request.setFastestInterval(5000);
        // The priority value is validated before it is set on the request.
        Priority.checkPriority(100);
        request.setPriority(100);


        return request;
    }

    /**
     * Logs only the numeric error code of the failed connection under TAG.
     */
    public static void logConnectionFailure(ConnectionResult result) {
        String message = "TEST: connection failed: " + result.getErrorCode();
        Log.d(TAG, message);
    }

    public static void checkLocationSettings(GoogleApiClient client, Activity activity, LocationListener listener, LocationRequest locationRequest) {
        Context appContext = activity.getApplicationContext();
        // Permission is requested only when neither fine nor coarse location is granted. Only fine
        // location is asked for, and the result reaches the activity with request code 101.
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
        } else {
            ArrayList<LocationRequest> requests = new ArrayList<>();
            // A null request leaves the list empty, so the settings check runs with no requests.
            if (locationRequest!=null)requests.add(locationRequest);
            LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest(requests,
                    false,
                    false);

            // The settings check is queued on the client, and its result is delivered to
            // LocationSettingsCallback with the same client, listener and request.
            client.enqueue(new LocationSettingsAction(client, locationSettingsRequest))
                    .setResultCallback(new LocationSettingsCallback(client, activity, listener, locationRequest));
        }
    }

    public static void removeLocationListener(LocationClient client, LocationListener listener) {
        // Does nothing when the client is not connected. Otherwise it runs the remove action
        // directly.
        if (!client.isConnected()) {
            return;
        }
        client.execute(new LocationRemoveAction(client, listener));
    }
}
