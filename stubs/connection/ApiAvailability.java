// Stand-in for Google Play services' GoogleApiAvailability (its shared instance), which checks for Play services on
// a device; the stand-in location client doesn't need them.
package connection;

/**
 * The availability checker handed to a location client.
 */
public final class ApiAvailability {
    public static final ApiAvailability INSTANCE = new ApiAvailability();
}
