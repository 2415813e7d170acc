/*
 * Handles the result of a location settings check. On success it registers the stored listener for
 * updates with the stored request, delivered on the looper of the thread that receives this
 * result. When resolution is required it launches the resolution intent for result code 102. Every
 * other status code is ignored.
 */
package app.ui;

import api.GoogleApiClient;

import apiinternal.ListenerHolder;

import checks.Preconditions;

import locationactions.LocationUpdateAction;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.LocationListener;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public final class LocationSettingsCallback implements ResultCallback {

    public final GoogleApiClient client;
    public final Activity activity;
    public final LocationListener listener;
    public final LocationRequest locationRequest;

    public LocationSettingsCallback(GoogleApiClient client, Activity activity,
                                    LocationListener listener,
                                    LocationRequest locationRequest) {

        this.client = client;
        this.locationRequest = locationRequest;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onResult(Result result) {
        Activity activity = this.activity;
        // The result is cast to LocationSettingsResult, so any other result type fails here.
        final Status status = ((LocationSettingsResult) result).getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                // This is the looper of the thread delivering the result. A thread without a
                // looper fails the check on the next line instead of registering updates.
                Looper looper = Looper.myLooper();
                Preconditions.checkNotNull(looper, "invalid null looper");
                String simpleName = LocationListener.class.getSimpleName();
                LocationListener locationListener = listener;
                // A null listener fails here, before any update request is sent.
                Preconditions.checkNotNull(locationListener, "Listener must not be null");
                ListenerHolder listenerHolder = new ListenerHolder(looper, locationListener, simpleName);
                client.execute(new LocationUpdateAction(client, listenerHolder, locationRequest));
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                try {
                    PendingIntent pendingIntent = status.getResolution();
                    // When the status carries no resolution intent, nothing is launched and no
                    // error is logged.
                    if (pendingIntent != null) {
                        Preconditions.checkNotNull(pendingIntent);
                        // The outcome of the resolution screen reaches the activity's
                        // onActivityResult with request code 102.
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 102, null, 0, 0, 0);
                    }
                } catch (IntentSender.SendIntentException e) {
                    // A failure to start the intent is only logged; the listener is not registered
                    // in that case.
                    Log.e(LocationHelper.TAG, "Error", e);
                }
                break;
        }
    }
}
