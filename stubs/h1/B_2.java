// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: the manifest meta-data reader (Utility.getMetadataApplicationId).
package h1;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class B_2 {
    /** The application id from the manifest meta-data com.facebook.sdk.ApplicationId, or null. */
    public static String i(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            Object value = info.metaData.get("com.facebook.sdk.ApplicationId");
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
