package app.ui;

import api.ApiResult;
import api.ResultCallback;

import location.LocationSettingsResult;

import com.google.android.gms.common.api.Status;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.MapActivity;

import listeners.ErrorListener;

/**
 * Reacts to a location settings result by reloading the map screen.
 */
public final class MapResultCallback implements ResultCallback {
    public final ErrorListener screen;

    public MapResultCallback(MapActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onResult(ApiResult result) {
        final Status status = ((LocationSettingsResult) result).status;
        final ErrorListener activity = screen;
        switch (status.q) {
            // Only 0 triggers a reload; every other value leaves the screen as it is.
            case 0:
                // The stored listener must be a MapActivity, or this cast throws.
                final MapActivity act = (MapActivity) activity;
                act.refreshMap();
                act.fetchStores();
                break;
        }
    }
}
