// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the install referrer client.
package shared;

public class InstallReferrer {
    public Object owner;
    public Object packageName;
}
