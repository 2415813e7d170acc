// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: ActivityLifecycleTracker's state.
package com.facebook.appevents.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityLifecycleTracker {
    /** Whether the lifecycle callbacks are registered (tracking is on). */
    public static final AtomicBoolean tracking = new AtomicBoolean(false);
    /** The application id the tracker logs for. */
    public static volatile String appId;
}
