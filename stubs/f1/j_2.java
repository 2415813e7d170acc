// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: AppEventsLoggerImpl; logs and sends nothing.
package f1;

import android.content.Context;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class j_2 {
    /** The app events executor. */
    public static final Executor c = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "facebook-app-events");
        thread.setDaemon(true);
        return thread;
    });

    public final Context context;
    public final String applicationId;

    public j_2(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    /** The anonymous app device id, kept in the app events preferences. */
    public static String a(Context context) {
        return appevents.UserAgent.value(context);
    }
}
