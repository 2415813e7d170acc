// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: the anonymous app device id.
package appevents;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public class AnonymousAppDeviceId {
    /** The anonymous app device id: made once and kept in the app events preferences. */
    public static String value(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
        String id = preferences.getString("anonymousAppDeviceGUID", null);
        if (id == null) {
            id = "XZ" + UUID.randomUUID();
            preferences.edit().putString("anonymousAppDeviceGUID", id).apply();
        }
        return id;
    }
}
