// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a throttled firing.
package measurement;

public class Throttle {
    public long scheduledAt;

    public void fire() {
    }
}
