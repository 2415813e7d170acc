// Stand-in for play-services' InstantApps / PackageManagerWrapper.
package packages;

import android.content.Context;

public class DeviceChecks {
    public final Context context;

    public DeviceChecks(Context context) {
        this.context = context;
    }

    public static DeviceChecks forContext(Context context) {
        return new DeviceChecks(context);
    }

    public boolean isInstantApp() {
        return context.getPackageManager().isInstantApp();
    }
}
