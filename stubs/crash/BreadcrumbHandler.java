// Stand-in for Firebase Crashlytics' breadcrumb handler, as the breadcrumb copy reads it: the reporter it writes to.
package crash;
public class BreadcrumbHandler {
    public CrashReporter reporter;

    public BreadcrumbHandler(CrashReporter reporter) {
        this.reporter = reporter;
    }
}
