// Stand-in for the Facebook SDK's app events internals (no events are logged or sent here): the activity session tracker state.
package fbsession;
import java.util.concurrent.atomic.AtomicInteger;

public class SessionTracker {
    public static final AtomicInteger foregroundCount = new AtomicInteger();
    public static Object currentSession;
    public static String appId;
    public static Object pendingTask;
}
