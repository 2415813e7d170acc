// Stand-in for Firebase Crashlytics' core (CrashlyticsCore), as the breadcrumb copy reads it: its start time and controller.
package crash;
public class CrashReporter {
    public final long startTime = System.currentTimeMillis();
    public final CrashController controller = new CrashController();
}
