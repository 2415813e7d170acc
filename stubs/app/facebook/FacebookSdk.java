// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: FacebookSdk's state, shared with e1.o_2.
package app.facebook;

import android.content.Context;
import java.util.HashSet;

public class FacebookSdk {
    /** Logging behaviours, as e1.o_2.a_3. */
    public static final HashSet enabledFlags = e1.o_2.a_3;
    /** Written by e1.o_2.f. */
    public static volatile Context applicationContext;

    public static void checkInitialized() {
        a.a_2.n();
    }
}
