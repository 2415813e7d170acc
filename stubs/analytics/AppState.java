// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the measurement app object (not the app's own state.AppState): its logger, clock, custom app id and identity.
package analytics;
public class AppState {
    public Logger logger = new Logger();
    public final Object clock = new ClockHolder();
    public String customAppId;
    public boolean enabled = true;
    private final IdentityManager identityManager = new IdentityManager();

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public IdentityManager getIdentityManager() {
        return identityManager;
    }

    /** The app instance id, dropped on reset. */
    public static class IdentityManager {
        public String appInstanceId;

        public void reset() {
            appInstanceId = null;
        }
    }
}
