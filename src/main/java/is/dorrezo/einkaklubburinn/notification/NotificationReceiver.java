/*
 * Shows a Notification delivered inside a broadcast, read from the "ek_notification" extra; a
 * broadcast without that extra does nothing.
 */
package is.dorrezo.einkaklubburinn.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import state.AppState;

public class NotificationReceiver extends BroadcastReceiver {
	@Override 
	public final void onReceive(Context context, Intent intent) {
	    NotificationManager notificationManager =	 (NotificationManager) context
	    		.getSystemService(Context.NOTIFICATION_SERVICE);
	 
	    Notification notification = intent.getParcelableExtra("ek_notification"); 
	    if (notification != null) {
	    	// The post-increment of the shared counter gives each post its own id, so earlier
	    	// notifications stay shown and are not replaced.
	    	notificationManager.notify(AppState.instance.notificationId++, notification);
	    }
    } 
}
