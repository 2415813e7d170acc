// Stand-in for play-services-base internals, which need Google Play services: the availability-error notification helper (its context).
package gmsapi;
import android.content.Context;

public class NotificationHelper {
    public Context context;
}
