// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a measurement component with a scheduler.
package measurement;

public class MeasurementClient {
    private final Scheduler scheduler = new Scheduler();

    public void ensureReady() {
    }

    public Scheduler scheduler() {
        return scheduler;
    }
}
