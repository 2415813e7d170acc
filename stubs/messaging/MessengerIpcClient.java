// Stand-in for cloud-messaging's MessengerIpcClient connection.
package messaging;

import android.util.SparseArray;
import failures.ApiException;
import holders.ValueHolder;
import java.util.concurrent.Executors;

public class MessengerIpcClient {
    public int state;
    public ValueHolder messenger;
    public final Host host = new Host();
    public final SparseArray pendingRequests = new SparseArray();

    /** Fails every pending request and drops the connection. */
    public synchronized void fail(int code, String message) {
        for (int i = 0; i < pendingRequests.size(); i++) {
            ((MessengerRequest) pendingRequests.valueAt(i)).reject(new ApiException(message, null));
        }
        pendingRequests.clear();
        messenger = null;
        state = 3;
    }

    public synchronized void checkIdle() {
        if (state == 2 && pendingRequests.size() == 0) {
            state = 3;
        }
    }

    public static final class Host {
        public Object executor = Executors.newSingleThreadScheduledExecutor();
    }
}
