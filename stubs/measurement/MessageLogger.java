// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): one log level of the measurement log.
package measurement;

import android.util.Log;

public class MessageLogger {
    public final int priority;

    public MessageLogger(int priority) {
        this.priority = priority;
    }

    public void message(String message) {
        Log.println(priority, "FA", message);
    }

    public void messageWithValue(Object value, String message) {
        Log.println(priority, "FA", message + ": " + value);
    }

    public void messageWithValues(String message, Object first, Object second) {
        Log.println(priority, "FA", message + ": " + first + ", " + second);
    }
}
