// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: FacebookSdk's state, shared with app.facebook.FacebookSdk.
package sdk;

import app.facebook.FacebookSdk;
import java.util.HashSet;

public class SdkState {
    /** Logging behaviours (the SDK's loggingBehaviors): the same set as FacebookSdk.enabledFlags. */
    public static final HashSet entries = FacebookSdk.enabledFlags;
    /** Written by FacebookSdk.sdkInitialize under this class's lock. */
    public static boolean initialized;
}
