// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the app session handed to start-up.
package measurement;

import com.google.android.gms.internal.measurement.c0_2;

public class AppSession {
    public long creationTime = System.currentTimeMillis();
    public c0_2 initParams;
}
