// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: the initialised check.
package sdk;

public class SdkInitializer {
    /** Validate.sdkInitialized. */
    public static void ensureInitialized() {
        a.a_2.n();
    }
}
