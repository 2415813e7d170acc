/*
 * Reacts to a location settings result for the map screen. A status code of 0 (success) refreshes
 * the map and then fetches stores, and any other code is ignored.
 */
package app.ui;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.MapActivity;

import listeners.ErrorListener;

public final class MapResultCallback implements ResultCallback {
    public final ErrorListener screen;

    public MapResultCallback(MapActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onResult(Result result) {
        final Status status = ((LocationSettingsResult) result).getStatus();
        final ErrorListener activity = screen;
        switch (status.getStatusCode()) {
            case 0:
                // The cast holds because the constructor accepts only a MapActivity.
                final MapActivity act = (MapActivity) activity;
                act.refreshMap();
                act.fetchStores();
                break;
        }
    }
}
