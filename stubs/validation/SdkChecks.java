// Stand-in for the Facebook SDK's Validate.sdkInitialized: throws when the SDK state stand-in app.facebook.FacebookSdk is not initialised.
package validation;

import app.facebook.FacebookSdk;

public class SdkChecks {
    public static void requireInitialized() {
        if (!FacebookSdk.isInitialized()) {
            // IllegalStateException here; the SDK throws FacebookSdkNotInitializedException.
            throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
    }
}
