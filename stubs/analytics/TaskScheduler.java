// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): a scheduled task (cancelling does nothing).
package analytics;
public class TaskScheduler {
    public void cancel() {
    }
}
