/*
 * Handles clicks on the map screen. Code 0 toggles the navigation drawer on the start edge. Any
 * other code resets the saved navigation state and restarts the offer list as a fresh task.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import utils.NavigationUtils;

public final class MapClickListener implements View.OnClickListener {
    public final int action;
    public final MapActivity activity;

    public MapClickListener(MapActivity mapActivity, int action) {
        this.action = action;
        this.activity = mapActivity;
    }

    @Override
    public final void onClick(View view) {
        MapActivity mapActivity = this.activity;
        switch (this.action) {
            case 0: {
                int mode = MapActivity.DEFAULT_MODE;
                // One button both opens and closes the drawer, depending on whether it is open
                // right now.
                if (mapActivity.panel.isDrawerOpen(GravityCompat.START)) {
                    mapActivity.panel.closeDrawers();
                    return;
                } else {
                    mapActivity.panel.openDrawer(GravityCompat.START);
                    return;
                }
            }
            default: {
                Context applicationContext = mapActivity.getApplicationContext();
                int mode = MapActivity.DEFAULT_MODE;
                // The saved navigation state is reset before the offer list is launched, so the
                // new screen starts from the reset preferences.
                NavigationUtils.resetState(applicationContext, mapActivity.preferences);
                Intent intent = new Intent(applicationContext, OfferActivity.class);
                // NEW_TASK with CLEAR_TASK wipes the whole task, so the offer list becomes its
                // only screen and back leaves the app.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mapActivity.startActivity(intent);
                return;
            }
        }
    }
}
