// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a pending upload job.
package measurement;

public class PendingJob {
    public String appId;
    public ValueSource valueSource;

    public interface ValueSource {
        Object zza();
    }
}
