// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: the deactivate-app event task; sends nothing.
package com.facebook.appevents;

public class DeactivateAppTask implements Runnable {
    public final AppEventsLoggerImpl logger;
    public final long time;

    public DeactivateAppTask(AppEventsLoggerImpl logger, long time) {
        this.logger = logger;
        this.time = time;
    }

    @Override
    public void run() {
    }
}
