package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.util.NotificationUtils;

import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.PhoneActivity;

/**
 * Builds the push notification and the intent its tap opens: PhoneActivity, carrying the push's
 * routing keys under the extra names PhoneActivity reads.
 */
public final class NotificationHelper {

    private NotificationHelper() { }

    /**
     * The tap opens PhoneActivity with "type", "value", "category_name" and "enable_filter";
     * null values are passed on as they are.
     */
    public static Intent createIntent(final Context context, final String type, final String value,
            final String catName, final boolean catDayFilter) {
        final Intent intent = new Intent(context, PhoneActivity.class);
        // These extra names must match the ones PhoneActivity reads, or the tap opens it with
        // nothing to route.
        intent.putExtra("type", type);
        intent.putExtra("value", value);
        intent.putExtra("category_name", catName);
        // Stored as a boolean extra, so it has to be read back as a boolean.
        intent.putExtra("enable_filter", catDayFilter);
        return intent;
    }

    /**
     * A notification with the app's small icon and colour that opens pendingIntent and goes away
     * when tapped. From O on it is posted on the messaging library's fallback channel (the one
     * pushes shown by the system while the app is in the background use), created here if missing.
     */
    public static NotificationCompat.Builder createNotification(final int color, final String title,
            final String text, final PendingIntent pendingIntent, final Context context) {
        // Stays null below O, where notifications have no channels and the builder does not use
        // it.
        String channelId = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = NotificationUtils.getFallbackChannel(notificationManager);
            // The channel is created only when missing, so later notifications reuse the same
            // channel.
            if (channel == null) {
                channel = NotificationUtils.createFallbackChannel(
                        context.getString(R.string.fcm_fallback_notification_channel_label));
                notificationManager.createNotificationChannel(channel);
            }
            channelId = channel.getId();
        }
        // The big text style lets the expanded notification show the whole text, while the
        // collapsed view shows it on one line.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(color)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
    }
}
