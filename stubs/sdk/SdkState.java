// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: FacebookSdk's state, shared with e1.o_2.
package sdk;

import java.util.HashSet;

public class SdkState {
    /** Logging behaviours (FacebookSdk.loggingBehaviors), as e1.o_2.a_3. */
    public static final HashSet entries = e1.o_2.a_3;
    /** Written by e1.o_2.f under this class's lock. */
    public static boolean initialized;
}
