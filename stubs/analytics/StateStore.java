// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): a service component (StateStore).
package analytics;
public class StateStore {
    public final MeasurementService service;

    public StateStore(MeasurementService service) {
        this.service = service;
    }

    public void initialize() {
        service.startedCount++;
    }

    public final LongSetting firstOpenTime = new LongSetting();
}
