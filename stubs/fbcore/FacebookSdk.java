// Stand-in for the Facebook SDK's state under this name: it reads the SDK state stand-in app.facebook.FacebookSdk (its logging set, and a copy of its context).
package fbcore;
import android.content.Context;
import java.util.HashSet;

public class FacebookSdk {
    public static final HashSet loggingBehaviors = app.facebook.FacebookSdk.enabledFlags;
    public static Context applicationContext;

    /** Makes sure the state is read: the context comes from app.facebook.FacebookSdk. */
    public static void ensureReady() {
        if (applicationContext == null) {
            applicationContext = app.facebook.FacebookSdk.applicationContext;
        }
    }
}
