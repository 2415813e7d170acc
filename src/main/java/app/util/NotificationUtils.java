/*
 * Static one-line wrappers over Android graphics and notification calls: they clear or set
 * color-space and config fields on BitmapFactory.Options, clip a Canvas outside a rectangle, and
 * look up or build notification channels under two fixed ids.
 */
package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

public abstract class NotificationUtils {
    public static void clearOutColorSpace(BitmapFactory.Options opt) {
        opt.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options opt) {
        opt.outConfig = null;
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager man) {
        // Returns null when no channel with this id has been created.
        return man.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        // Only builds the channel object, at high importance; it is registered once passed to
        // NotificationManager.createNotificationChannel.
        return new NotificationChannel(
                "com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options bo) {
        bo.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options bo, ColorSpace colorSpace) {
        bo.inPreferredColorSpace = colorSpace;
    }

    public static void clipCanvasOutRect(Canvas c, RectF rect) {
        c.clipOutRect(rect);
    }

    public static NotificationChannel getFallbackChannel(NotificationManager man) {
        return man.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFallbackChannel(String name) {
        // Same as the availability channel, but at default importance.
        return new NotificationChannel(
                "fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
