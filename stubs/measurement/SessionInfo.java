// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): session info sent to the service.
package measurement;

public class SessionInfo {
    public String appId;
}
