// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a service connection holder.
package measurement;

public class ServiceHolder {
    public Connector connector;
}
