// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the uploader's holder.
package measurement;

public class Uploads {
    public final Uploader uploader = new Uploader();
}
