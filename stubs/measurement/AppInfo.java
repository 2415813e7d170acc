// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): app id / package info component.
package measurement;

public class AppInfo extends MeasurementComponent {
    public long counter;
    public String trackedId;
    public long startTime;
    public String admobAppId;
    private String gmpAppId;

    public AppInfo(MeasurementApp app) {
        super(app);
    }

    public void initialize() {
    }

    public void collectInfo() {
    }

    public String packageName() {
        return ((MeasurementApp) app).context.getPackageName();
    }

    public String gmpAppId() {
        return gmpAppId;
    }

    public void refresh() {
    }
}
