// Stand-in for the Facebook SDK's state under this name: it reads the SDK state stand-in e1.o_2.
package fbcore;
import android.content.Context;
import java.util.HashSet;

public class FacebookSdk {
    public static final HashSet loggingBehaviors = e1.o_2.a_3;
    public static Context applicationContext;

    /** Makes sure the state is read: the context comes from e1.o_2. */
    public static void ensureReady() {
        if (applicationContext == null) {
            applicationContext = e1.o_2.h;
        }
    }
}
