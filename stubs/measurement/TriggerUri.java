// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a trigger URI (uri, source, timestamp).
package measurement;

public class TriggerUri {
    public String uri;
    public int source;
    public long timestamp;
}
