// Stand-in for the Facebook SDK's Validate.sdkInitialized: throws when the SDK state stand-in e1.o_2 is not initialised.
package validation;
public class SdkChecks {
    public static void requireInitialized() {
        if (!e1.o_2.b()) {
            throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
    }
}
