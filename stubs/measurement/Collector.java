// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a measurement component with initialize().
package measurement;

import appcore.AppHelper;

public class Collector extends AppHelper {
    public Collector(MeasurementApp app) {
        super(app);
    }

    public void initialize() {
    }
}
