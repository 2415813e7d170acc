// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the measurement app that holds the components.
package measurement;

import android.content.Context;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class MeasurementApp {
    public final Context context;
    public final Config config = new Config();
    public final Scheduler scheduler = new Scheduler();
    public final AppLogger logger = new AppLogger();
    public DeviceAttributes deviceAttributes;
    public AppInfo appInfo;
    public Collector collector;
    public Connector connector;
    public final ReceiverHelper receiverHelper = new ReceiverHelper(this);
    public final Preferences preferences = new Preferences(this);
    public final Events events = new Events(this);
    public final IdentityStore identityStore = new IdentityStore(scheduler);
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public int expectedComponents = 3;
    public String presetAppId;
    public boolean started;
    public final long startTime = System.currentTimeMillis();
    private final HashMap localStore = new HashMap();

    public MeasurementApp(Context context) {
        this.context = context;
    }

    public static void checkReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkPresent(Object component) {
        checkReady(component);
    }

    public static void checkActive(Object component) {
        checkReady(component);
    }

    /** Uploads are never possible here. */
    public boolean canUpload() {
        return false;
    }

    /** Measurement is off here. */
    public boolean isEnabled() {
        return false;
    }

    public void checkAppId() {
    }

    public HashMap localStore() {
        return localStore;
    }

    public AppInfo info() {
        checkReady(appInfo);
        return appInfo;
    }

    public Connector serviceConnector() {
        checkReady(connector);
        return connector;
    }
}
