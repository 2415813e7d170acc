// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: the initialised check.
package sdk;

import app.facebook.FacebookSdk;

public class SdkInitializer {
    /** Validate.sdkInitialized: throws when the SDK has not been initialised. */
    public static void ensureInitialized() {
        if (!FacebookSdk.isInitialized()) {
            throw new SdkNotInitializedException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
    }
}
