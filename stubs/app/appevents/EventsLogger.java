// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: AppEventsLogger; logs nothing.
package app.appevents;

import android.content.Context;
import app.facebook.FacebookSdk;

public class EventsLogger {
    public final Context context;
    public final String applicationId;

    /** A null application id means the SDK's own. */
    public EventsLogger(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId != null ? applicationId : FacebookSdk.applicationId;
    }
}
