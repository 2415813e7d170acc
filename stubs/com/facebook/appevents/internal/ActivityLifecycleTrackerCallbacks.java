// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: ActivityLifecycleTracker's lifecycle callbacks; they log nothing.
package com.facebook.appevents.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleTrackerCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
