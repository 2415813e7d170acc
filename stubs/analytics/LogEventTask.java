// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): an event queued for logging; with no measurement here it keeps the event and does nothing with it.
package analytics;
public class LogEventTask implements Runnable {
    public final EventInterceptor interceptor;
    public final String appId;
    public final String eventName;
    public final android.os.Bundle bundle;

    public LogEventTask(EventInterceptor interceptor, String appId, String eventName, android.os.Bundle bundle) {
        this.interceptor = interceptor;
        this.appId = appId;
        this.eventName = eventName;
        this.bundle = bundle;
    }

    @Override
    public void run() {
    }
}
