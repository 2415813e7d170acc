// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the base of its components (the measurement app they belong to, its preferences, logger and scheduler).
package measurement;

public class MeasurementComponent {
    /** The MeasurementApp this component belongs to. */
    public Object app;
    public boolean initialized;

    public MeasurementComponent() {
    }

    public MeasurementComponent(Object app) {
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

    public Scheduler scheduler() {
        return ((MeasurementApp) app).scheduler;
    }
}
