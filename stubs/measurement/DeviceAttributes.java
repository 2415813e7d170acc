// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): device attributes component.
package measurement;

public class DeviceAttributes {
    public final MeasurementApp app;

    public DeviceAttributes(MeasurementApp app) {
        this.app = app;
    }

    public void register() {
    }
}
