// Stand-in for Google Play services' check of a location request priority (the values of
// com.google.android.gms.location.Priority).
package location;

import com.google.android.gms.location.LocationRequest;

/**
 * Location request priorities.
 */
public final class Priority {

    /** Throws IllegalArgumentException unless priority is one of LocationRequest's PRIORITY_ values. */
    public static int checkPriority(int priority) {
        if (priority != LocationRequest.PRIORITY_HIGH_ACCURACY
                && priority != LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                && priority != LocationRequest.PRIORITY_LOW_POWER
                && priority != LocationRequest.PRIORITY_NO_POWER) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
        return priority;
    }
}
