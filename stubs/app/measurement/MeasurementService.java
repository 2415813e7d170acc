// Stand-in for Firebase Analytics' measurement client, which can't be had here (firebase-analytics is refused): the measurement service.
package app.measurement;

public class MeasurementService {
    public final Manager manager = new Manager();

    public static final class Manager {
        public final StateComponent state = new StateComponent();

        public void ensureStarted() {
        }
    }
}
