// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the uploader; uploads nothing.
package measurement;

import java.util.ArrayList;

public class Uploader {
    public ArrayList<Runnable> pendingTasks;
    private final Scheduler scheduler = new Scheduler();

    public void checkStarted() {
    }

    public Scheduler scheduler() {
        return scheduler;
    }

    /** Runs the queued tasks; they upload nothing here. */
    public void processPending() {
        if (pendingTasks == null) {
            return;
        }
        ArrayList<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public SessionInfo findSession(String appId) {
        return null;
    }

    public void onMissingValue(PendingJob job, SessionInfo session) {
    }

    public void onValue(PendingJob job, SessionInfo session) {
    }
}
