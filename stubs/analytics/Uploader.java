// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the uploader (kind).
package analytics;
public class Uploader {
    public final MeasurementService service;
    public final int kind;

    public Uploader(MeasurementService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    public void initialize() {
        service.startedCount++;
    }
}
