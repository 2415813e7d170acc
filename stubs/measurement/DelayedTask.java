// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a runnable that processes pending triggers.
package measurement;

public class DelayedTask implements Runnable {
    public final int kind;
    public Object target;

    public DelayedTask(int kind) {
        this.kind = kind;
    }

    /** Nothing to send here. */
    @Override
    public void run() {
    }
}
