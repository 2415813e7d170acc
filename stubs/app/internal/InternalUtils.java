// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: Utility (the profile fields' key list and the manifest meta-data reader).
package app.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class InternalUtils {
    public static final String[] keyList = {"id", "name", "first_name", "middle_name", "last_name", "link"};

    /** The application id from the manifest meta-data com.facebook.sdk.ApplicationId, or null. */
    public static String getMetadataApplicationId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            Object value = info.metaData.get("com.facebook.sdk.ApplicationId");
            // Unlike the SDK, keeps an "fb" prefix and accepts numeric ids.
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
