// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the connection to the measurement service; sends nothing.
package measurement;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class Connector extends MeasurementComponent {
    /** Never connected here. */
    public ScreenService service;
    private final ArrayList<Runnable> queue = new ArrayList<>();

    public Connector(MeasurementApp app) {
        super(app);
    }

    public void initialize() {
        initialized = true;
    }

    public SessionInfo sessionInfo(boolean full) {
        return new SessionInfo();
    }

    public boolean usesRemoteService() {
        return false;
    }

    public ReceiverHelper utils() {
        return ((MeasurementApp) app).receiverHelper;
    }

    /** Kept until a service connects, which never happens here. */
    public void enqueue(Runnable task) {
        queue.add(task);
    }

    public void onServiceCall() {
    }

    public void reconnect() {
    }

    public void close() {
        service = null;
    }

    public void requestValue(AtomicReference reference) {
    }

    public void sendConsent(boolean full) {
    }
}
