// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the measurement app.
package analytics;
public class AnalyticsApp {
    public final Config config = new Config();
    public EligibilityChecker eligibility = new EligibilityChecker();
    public TriggerHandler triggerHandler = new TriggerHandler();
    public Logger logger = new Logger();

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureStarted(Object component) {
        ensureInitialized(component);
    }

    public static void ensureReady(Object component) {
        ensureInitialized(component);
    }
}
