// Stand-in for androidx LocalBroadcastManager (in-process broadcasts).
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

public class LocalBroadcasts {
    private static LocalBroadcasts instance;
    private final HashMap<BroadcastReceiver, IntentFilter> receivers = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized LocalBroadcasts getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcasts(context.getApplicationContext());
        }
        return instance;
    }

    private final Context context;

    private LocalBroadcasts(Context context) {
        this.context = context;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Registering the same receiver again replaces its filter, unlike LocalBroadcastManager,
        // which keeps both.
        receivers.put(receiver, filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Delivers the intent on the main thread to each receiver whose filter matches its action. */
    public synchronized boolean sendBroadcast(Intent intent) {
        boolean sent = false;
        for (Map.Entry<BroadcastReceiver, IntentFilter> entry : receivers.entrySet()) {
            // Only the action is compared here, unlike LocalBroadcastManager, which matches the
            // whole filter.
            if (entry.getValue().hasAction(intent.getAction())) {
                BroadcastReceiver receiver = entry.getKey();
                handler.post(() -> receiver.onReceive(context, intent));
                sent = true;
            }
        }
        return sent;
    }
}
