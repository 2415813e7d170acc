// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a measurement component with initialize().
package measurement;

public class Collector extends MeasurementComponent {
    public Collector(MeasurementApp app) {
        super(app);
    }

    public void initialize() {
    }
}
