// Stand-in for play-services-base internals, which need Google Play services: the availability-error notifications (cancelled once per process).
package playservices;
import java.util.concurrent.atomic.AtomicBoolean;

public class ErrorNotifications {
    public static final AtomicBoolean cancelled = new AtomicBoolean();
}
