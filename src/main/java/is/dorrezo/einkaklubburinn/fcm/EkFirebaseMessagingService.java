/*
 * Handles Firebase push messages: it updates the launcher badge, posts tappable notifications and
 * schedules handling of refreshed push tokens. A data payload with a "badge" key only sets the
 * icon count. Otherwise the routing keys type, value, catName and catDayFilter are read and handed
 * to NotificationHelper.createIntent, so the notification opens the matching screen. Notification
 * ids come from the shared counter AppState.instance.notificationId. onCreate sets up a
 * SubscriptionHolder, and onDestroy releases its subscription if it is still active.
 */
package is.dorrezo.einkaklubburinn.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import is.dorrezo.einkaklubburinn.R;

import java.util.Map;

import push.SubscriptionHolder;
import push.TokenRefreshTask;

import me.leolin.shortcutbadger.ShortcutBadger;

import notifications.NotificationHelper;

import state.AppState;

@SuppressWarnings("NullableProblems")
public class EkFirebaseMessagingService extends FirebaseMessagingService
{
	/* constants */
	public static final String TAG = EkFirebaseMessagingService.class.toString();

	/**
	 * Public and assigned in onCreate; onDestroy reads it to release any active subscription.
	 */
	public SubscriptionHolder subscriptionHolder;

	@Override
	public final void onMessageReceived(final RemoteMessage message)
	{
		// These defaults reach createIntent unchanged when the message has no data, or only a
		// badge.
		String type = null;
		String value = null;
		String catName = null;
		boolean catDayFilter = false;
		if (message.getData().size() > 0)
		{
            Map<String, String> data = message.getData();
			// A badge payload and routing keys are exclusive: when "badge" is present, type,
			// value, catName and catDayFilter are never read.
			if (data.containsKey("badge"))
			{
				String badgeCount = data.getOrDefault("badge", null);
				if (!TextUtils.isEmpty(badgeCount))
                {
                    // TextUtils.isEmpty only screens out null and ""; Integer.valueOf throws
                    // NumberFormatException on non-numeric text. A value of "5" sets the icon
                    // badge to 5.
                    ShortcutBadger.applyCount(getApplicationContext(), Integer.valueOf(badgeCount));
                }
			}
			else
            {
                if (data.containsKey("type"))
                {
                    type = data.getOrDefault("type", null);
                }

                if (data.containsKey("value"))
                {
                    value = data.getOrDefault("value", null);
                }

                if (data.containsKey("catName"))
                {
                    catName = data.getOrDefault("catName", null);
                }

                if (data.containsKey("catDayFilter"))
                {
                    // Boolean.valueOf gives true only for "true" in any letter case; any other
                    // text, or null, yields false.
                    catDayFilter = Boolean.valueOf(data.getOrDefault("catDayFilter", null));
                }
            }
		}

        // getNotification() builds the notification part from the bundle only when the bundle
        // looks like a push payload (its "gcm.n.e" flag is "1"); otherwise it is null.
		if (message.getNotification() != null)
		{
			// The body may be null; it is passed to the builder as is.
			final String text = message.getNotification().getBody();

            final Intent intent;
            final int flags;
            // Both branches build the same intent. FLAG_IMMUTABLE exists only from API 23 (M), so
            // older devices get FLAG_UPDATE_CURRENT alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                intent = NotificationHelper.createIntent(this, type, value, catName, catDayFilter);
                flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            }
            else
            {
                intent = NotificationHelper.createIntent(this, type, value, catName, catDayFilter);
                flags = PendingIntent.FLAG_UPDATE_CURRENT;
            }
			// The request code is the id the notification is posted under below, so each
			// notification keeps its own PendingIntent and extras.
			final PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    AppState.instance.notificationId, intent, flags);

			// Title is the app name, the text is the message body, and the accent colour is the
			// brand orange; tapping fires pendingIntent.
			final NotificationCompat.Builder pushNotificationBuilder = NotificationHelper
					.createNotification(getResources().getColor(R.color.ek_primary_orange),
							getResources().getString(R.string.app_name), text, pendingIntent, this);

			final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

			// The post-increment posts under the current id, then advances the counter. If this
			// one is posted as 4, the next uses 5, so a new message never replaces an earlier one.
			notificationManager
					.notify(AppState.instance.notificationId++, pushNotificationBuilder.build());
		}
	}

	@Override
	public final void onNewToken(final String newToken)
	{
		Log.d(TAG, "TEST: Refreshed token: " + newToken);

		// Handle the token refresh on the main thread after a delay
		new Handler(Looper.getMainLooper()).postDelayed(new TokenRefreshTask(this, newToken), 10000);
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		// The holder and its subscription are each null-checked, and unsubscribe is called only
		// while the subscription is still active.
		if (subscriptionHolder != null)
		{
			if (subscriptionHolder.subscription != null)
			{
				if (!subscriptionHolder.subscription.isUnsubscribed())
				{
					subscriptionHolder.subscription.unsubscribe();
				}
			}
		}
	}

	@Override
	public final void onCreate()
	{
		super.onCreate();
		// Each service instance gets a fresh holder, created with a null argument.
		subscriptionHolder = new SubscriptionHolder(null);
	}
}
