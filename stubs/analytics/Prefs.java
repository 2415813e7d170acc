// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the session preferences the session tracker reads (a session expires after 30 minutes without activity).
package analytics;
public class Prefs {
    public static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;
    public final BooleanSetting newSessionPending = new BooleanSetting();
    public final LongSetting lastActivityTime = new LongSetting();
    public final LongSetting sessionId = new LongSetting();
    public final StringSetting referrer = new StringSetting();

    public boolean isSessionExpired(long timestampMillis) {
        return timestampMillis - lastActivityTime.get() > SESSION_TIMEOUT_MILLIS;
    }
}
