// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a task queued on the service connector.
package measurement;

public class ConsentTask implements Runnable {
    public final int kind;
    public Object target;

    public ConsentTask(int kind) {
        this.kind = kind;
    }

    /** Nothing to send here. */
    @Override
    public void run() {
    }
}
