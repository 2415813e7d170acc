// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the measurement service: its components, started on its worker; uploading sends nothing.
package analytics;
public class MeasurementService {
    public Object clockSource;
    public ClockHolder clockHolder;
    public LocalStore store;
    public ConfigProvider configProvider = new ConfigProvider();
    public StateStore state;
    public EventProcessor processor;
    public Uploader uploader;
    public AudienceStore audiences;
    public UploadController uploadController;
    public int startedCount;
    public int expectedCount = 5;
    public boolean initialized;
    private final ConfigBridge bridge = new ConfigBridge();
    private final Logger logger = new Logger();
    private final Worker worker = new Worker();

    /** The service's worker thread check. */
    public static class Worker {
        public void checkThread() {
        }
    }

    public Worker worker() {
        return worker;
    }

    public ConfigBridge configBridge() {
        return bridge;
    }

    public Logger log() {
        return logger;
    }

    /** Uploads: nothing is sent here. */
    public void runUpload() {
    }

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }
}
