// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the event interceptor interface, as the delegate copy implements it.
package analytics;
public interface EventInterceptor {
    void logEvent(String appId, String eventName, android.os.Bundle bundle);
}
