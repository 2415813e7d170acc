// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): install-referrer consent policy.
package measurement;

public class ConsentPolicy {
    public final MeasurementApp app;

    public ConsentPolicy(MeasurementApp app) {
        this.app = app;
    }

    /** No install referrer service here. */
    public boolean hasService() {
        return false;
    }

    public boolean shouldClear() {
        return false;
    }
}
