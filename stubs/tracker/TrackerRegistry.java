// Stand-in for Google Analytics' GoogleAnalytics instance, part of the Analytics stand-in: it
// makes trackers and keeps them in its entries.
package tracker;

import java.util.ArrayList;

public class TrackerRegistry {
    public static final ArrayList entries = new ArrayList();

    public AnalyticsTracker newTracker() {
        AnalyticsTracker tracker = new AnalyticsTracker();
        entries.add(tracker);
        return tracker;
    }
}
