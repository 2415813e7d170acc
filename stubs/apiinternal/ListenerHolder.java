// Stand-in for Google Play services' ListenerHolder: a location listener with the looper its fixes are delivered on,
// and the LocationManager listeners registered for it (one per location provider).
package apiinternal;

import android.os.Looper;

import com.google.android.gms.location.LocationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A location listener and its LocationManager registrations.
 */
public final class ListenerHolder {
    public final Looper looper;
    public final LocationListener listener;
    public final String tag;
    public final List<android.location.LocationListener> registrations = new ArrayList<>();

    public ListenerHolder(Looper looper, LocationListener listener, String tag) {
        this.looper = looper;
        this.listener = listener;
        this.tag = tag;
    }
}
