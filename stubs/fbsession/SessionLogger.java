// Stand-in for the Facebook SDK's app events internals (no events are logged or sent here): the session logger (logs nothing).
package fbsession;
public class SessionLogger {
    public static void logDeactivation(String activityName, Object session, String appId) {
    }
}
