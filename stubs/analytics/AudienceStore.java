// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): a service component (AudienceStore).
package analytics;
public class AudienceStore {
    public final MeasurementService service;

    public AudienceStore(MeasurementService service) {
        this.service = service;
    }

    public void initialize() {
        service.startedCount++;
    }
}
