// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: AttributionIdentifiers.
package shared;

import android.content.Context;

public class AttributionIds {
    /** No advertising id or attribution provider here. */
    public String attributionId;
    public String advertiserId;
    public boolean limitTracking = true;

    /**
     * Always empty with tracking limited; the SDK reads the device's advertising id.
     */
    public static AttributionIds forContext(Context context) {
        return new AttributionIds();
    }
}
