// Stand-in for androidx.core's ActivityRecreator (reflective stop methods).
package appcore;

import android.os.IBinder;
import java.lang.reflect.Method;

public class ActivityRecreator {
    /** ActivityThread.performStopActivity(IBinder, boolean, String), when present. */
    public static final Method stopWithReasonMethod = find(IBinder.class, boolean.class, String.class);
    /** ActivityThread.performStopActivity(IBinder, boolean), when present. */
    public static final Method stopMethod = find(IBinder.class, boolean.class);

    private static Method find(Class<?>... parameters) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
