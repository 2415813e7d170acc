// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the measurement log (levels as MessageLogger fields).
package measurement;

import android.util.Log;

public class AppLogger {
    public final MessageLogger error = new MessageLogger(Log.ERROR);
    public final MessageLogger warn = new MessageLogger(Log.WARN);
    public final MessageLogger notice = new MessageLogger(Log.INFO);
    public final MessageLogger info = new MessageLogger(Log.INFO);
    public final MessageLogger debug = new MessageLogger(Log.DEBUG);
    public final MessageLogger verbose = new MessageLogger(Log.VERBOSE);
}
