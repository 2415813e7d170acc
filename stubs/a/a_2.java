// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: Validate.sdkInitialized.
package a;

public class a_2 {
    /** Throws when the SDK has not been initialised. */
    public static void n() {
        if (!e1.o_2.b()) {
            throw new sdk.SdkNotInitializedException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
    }
}
