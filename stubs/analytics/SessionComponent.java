// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the session component.
package analytics;
public class SessionComponent {
    public boolean backgrounded;
    public Object app = new AnalyticsApp();
    public timers.SessionTimer sessionTimer = new timers.SessionTimer();
    private final Logger logger = new Logger();
    private final SessionPrefs prefs = new SessionPrefs();

    public void checkThread() {
    }

    public Logger log() {
        return logger;
    }

    public SessionPrefs preferences() {
        return prefs;
    }
}
