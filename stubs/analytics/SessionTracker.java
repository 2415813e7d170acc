// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the session tracker: its host app state, preferences, logger and the sink its session events go to (kept in memory).
package analytics;
public class SessionTracker {
    public Object host = new AppState();
    private final Prefs prefs = new Prefs();
    private final Logger logger = new Logger();
    private final EventSink eventSink = new EventSink();

    public void checkOnWorkerThread() {
    }

    public void ensureInitialized() {
    }

    public Prefs getPrefs() {
        return prefs;
    }

    public Logger getLogger() {
        return logger;
    }

    public EventSink getEventSink() {
        return eventSink;
    }

    /** Keeps the last events and user properties set. */
    public static class EventSink {
        public final java.util.List<android.os.Bundle> events = new java.util.ArrayList<>();
        public final java.util.Map<String, Object> userProperties = new java.util.HashMap<>();

        public void setUserProperty(long timestampMillis, Object value, String origin, String name) {
            userProperties.put(name, value);
        }

        public void logEvent(long timestampMillis, android.os.Bundle params, String origin, String name) {
            android.os.Bundle event = new android.os.Bundle(params);
            event.putString("name", name);
            events.add(event);
        }
    }
}
