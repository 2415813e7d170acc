// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): a worker runnable by kind (runs nothing here).
package analytics;
public class TaskRunnable implements Runnable {
    public final int kind;
    public Object target;

    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
