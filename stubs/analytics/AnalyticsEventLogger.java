// Stand-in for Firebase Crashlytics' analytics event logger interface (AnalyticsEventLogger), as the breadcrumb copy implements it.
package analytics;
public interface AnalyticsEventLogger {
    void logEvent(String originName, android.os.Bundle params);
}
