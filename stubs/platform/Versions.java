// Stand-in for play-services' PlatformVersion / thread checks.
package platform;

import android.os.Looper;

public class Versions {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
