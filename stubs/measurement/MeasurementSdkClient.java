// Stand-in for Firebase Analytics' measurement client, which can't be had here (firebase-analytics is refused):
// the measurement SDK client, with its log tag, listener list and remote service (none here).
package measurement;
import java.util.ArrayList;
import java.util.List;
public class MeasurementSdkClient {
    public final String tag = "FA";
    public final List<Object> listeners = new ArrayList<>();
    public Remote service;

    /** Runs a task on the dynamite thread: here, on the calling thread. */
    public void execute(Runnable task) {
        task.run();
    }

    /** The remote measurement service. */
    public interface Remote {
        void registerOnMeasurementEventListener(EventListenerWrapper listener) throws android.os.RemoteException;
    }
}
