// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a measurement component with a scheduler.
package measurement;

public class MeasurementClient {
    private final ThreadGuard scheduler = new ThreadGuard();

    public void ensureReady() {
    }

    public ThreadGuard scheduler() {
        return scheduler;
    }
}
