// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): a service component (EventProcessor).
package analytics;
public class EventProcessor {
    public final MeasurementService service;

    public EventProcessor(MeasurementService service) {
        this.service = service;
    }

    public void initialize() {
        service.startedCount++;
    }
}
