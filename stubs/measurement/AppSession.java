// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the app session handed to start-up.
package measurement;

public class AppSession {
    public long creationTime = System.currentTimeMillis();
    public InitializationParams initParams;
}
