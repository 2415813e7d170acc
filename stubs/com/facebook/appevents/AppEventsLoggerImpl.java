// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: AppEventsLoggerImpl; logs and sends nothing.
package com.facebook.appevents;

import android.content.Context;
import appevents.AnonymousAppDeviceId;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppEventsLoggerImpl {
    /** The app events executor. */
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "facebook-app-events");
        thread.setDaemon(true);
        return thread;
    });

    public final Context context;
    public final String applicationId;

    public AppEventsLoggerImpl(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    /** The anonymous app device id, kept in the app events preferences. */
    public static String getAnonymousAppDeviceGUID(Context context) {
        return AnonymousAppDeviceId.value(context);
    }
}
