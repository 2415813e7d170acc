// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a component helper (preferences, logger).
package appcore;

import measurement.AppLogger;
import measurement.MeasurementApp;
import measurement.Preferences;
import measurement.ThreadGuard;

public class AppHelper {
    /** The MeasurementApp this component belongs to. */
    public Object app;
    public boolean initialized;

    public AppHelper() {
    }

    public AppHelper(Object app) {
        this.app = app;
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public AppLogger logger() {
        return ((MeasurementApp) app).logger;
    }

    public Preferences preferences() {
        return ((MeasurementApp) app).preferences;
    }

    public ThreadGuard scheduler() {
        return ((MeasurementApp) app).scheduler;
    }
}
