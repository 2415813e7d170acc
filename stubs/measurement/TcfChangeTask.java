// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the TCF change task.
package measurement;

public class TcfChangeTask {
    public final Events events;
    public final MeasurementApp app;
    public final int kind;

    public TcfChangeTask(Events events, MeasurementApp app, int kind) {
        this.events = events;
        this.app = app;
        this.kind = kind;
    }
}
