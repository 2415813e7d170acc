// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): consent status.
package measurement;

public enum ConsentStatus {
    UNINITIALIZED, POLICY, DENIED, GRANTED;
}
