// Stand-in for the analytics SDK's installation id provider (an app instance id read for the
// "&aiid" hit parameter), which can't be had here: a random id made once and kept in the app's
// preferences.
package tracker;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class InstallationIdStore {
    public final SharedPreferences preferences;

    InstallationIdStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static InstallationIdStore getInstance(Context context) {
        return new InstallationIdStore(context.getSharedPreferences("analytics_installation", Context.MODE_PRIVATE));
    }

    /**
     * The installation id, made on the first call.
     */
    public String getId() {
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("id", id).apply();
        }
        return id;
    }
}
