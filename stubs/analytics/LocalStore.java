// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): a service component (LocalStore).
package analytics;
public class LocalStore {
    public final MeasurementService service;

    public LocalStore(MeasurementService service) {
        this.service = service;
    }

    public void initialize() {
        service.startedCount++;
    }

    /** No database here. */
    public void prepare() {
    }

    public void checkThread() {
    }

    public void checkInitialized() {
    }

    public boolean hasDatabase() {
        return false;
    }

    public android.database.sqlite.SQLiteDatabase getDatabase() {
        return null;
    }

    public Logger log() {
        return service.log();
    }
}
