// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: the install event builder.
package shared;

import android.content.Context;
import org.json.JSONException;
import org.json.JSONObject;

public class InstallAttribution {
    /** Builds the activity event's parameters. */
    public static JSONObject buildEvent(EventType type, AttributionIds ids, String anonymousId, boolean limitEventUsage, Context context) throws JSONException {
        JSONObject event = new JSONObject();
        event.put("event", type == EventType.MOBILE_INSTALL_EVENT ? "MOBILE_APP_INSTALL" : "CUSTOM_APP_EVENTS");
        if (ids.attributionId != null) {
            event.put("attribution", ids.attributionId);
        }
        if (ids.advertiserId != null) {
            event.put("advertiser_id", ids.advertiserId);
        }
        event.put("advertiser_tracking_enabled", !ids.limitTracking);
        event.put("anon_id", anonymousId);
        event.put("application_tracking_enabled", !limitEventUsage);
        event.put("application_package_name", context.getPackageName());
        return event;
    }
}
