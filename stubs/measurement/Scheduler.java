// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the measurement worker scheduler.
package measurement;

import android.os.Handler;
import android.os.Looper;

public class Scheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void checkOnWorkerThread() {
    }

    /**
     * Runs on the main looper here, not on a worker thread.
     */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
