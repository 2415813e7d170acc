/*
 * Creates one shared analytics tracker on first use and sends screen views through it.
 * sendScreenView stores the screen name on that tracker under "&cd", then sends a hit built with
 * "&t" set to "screenview".
 */
package analytics;

import tracker.AnalyticsTracker;
import tracker.EventBuilder;
import tracker.TrackerRegistry;

import android.content.Context;

import com.google.android.gms.internal.gtm.zzbx;

import java.util.ArrayList;

public abstract class Analytics {
    public static AnalyticsTracker defaultTracker;

    static {
        Analytics.class.toString();
    }

    /**
     * The tracker is made and enabled only while the field is null. Later calls return that same
     * instance, and the class lock keeps two threads from creating it twice.
     */
    public static synchronized AnalyticsTracker getDefaultTracker(Context context) {
        AnalyticsTracker analyticsTracker;
        synchronized (Analytics.class) {
            if (defaultTracker == null) {
                ArrayList arrayList = TrackerRegistry.entries;
                AnalyticsTracker tracker = zzbx.zzg(context).zzc().newTracker();
                defaultTracker = tracker;
                tracker.enabled = true;
            }
            analyticsTracker = defaultTracker;
        }
        return analyticsTracker;
    }

    public static void sendScreenView(Context context, String str) {
        getDefaultTracker(context).set("&cd", str);
        AnalyticsTracker defaultTracker2 = getDefaultTracker(context);
        EventBuilder eventBuilder = new EventBuilder(0);
        eventBuilder.set("&t", "screenview");
        defaultTracker2.send(eventBuilder.build());
    }
}
