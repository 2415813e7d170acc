// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the measurement utilities (receivers, permissions).
package measurement;

import android.content.Context;
import android.content.pm.PackageManager;
import java.util.Objects;

public class ReceiverHelper extends MeasurementComponent {
    public ReceiverHelper(MeasurementApp app) {
        super(app);
    }

    public void prepare() {
    }

    public long triggerApiStatus() {
        return 0L;
    }

    public boolean hasPermission(String permission) {
        return ((MeasurementApp) app).context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Always false in this stub, unlike the library, which asks the package manager whether the
     * receiver is enabled.
     */
    public static boolean isReceiverEnabled(Context context) {
        return false;
    }

    public static boolean isServiceEnabled(Context context) {
        return false;
    }

    public void sendLong(BundleReceiver receiver, Long value) {
    }

    public boolean isDebugApp(String packageName, String debugApp) {
        return packageName != null && packageName.equals(debugApp);
    }

    public long serviceVersion() {
        return 0L;
    }

    public static boolean appIdChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        return !Objects.equals(gmpAppId, storedGmpAppId) || !Objects.equals(admobAppId, storedAdmobAppId);
    }
}
