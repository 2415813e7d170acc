// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the event recorder: its app state and the scheduler events are posted on (runs them at once).
package analytics;
public class EventRecorder {
    public AppState appState = new AppState();
    private final Scheduler scheduler = new Scheduler();

    public Scheduler getScheduler() {
        return scheduler;
    }

    /** The measurement worker: runs a task on the calling thread. */
    public static class Scheduler {
        public void post(Runnable task) {
            task.run();
        }
    }
}
