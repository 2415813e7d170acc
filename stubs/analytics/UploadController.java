// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the upload controller.
package analytics;
public class UploadController {
    public final MeasurementService service;

    public UploadController(MeasurementService service) {
        this.service = service;
    }
}
