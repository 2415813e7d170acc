// Stand-in for Firebase Crashlytics' breadcrumb source interface (BreadcrumbSource), as the breadcrumb copy implements it.
package breadcrumbs;
public interface BreadcrumbSource {
    void setEventReceiver(crash.BreadcrumbHandler receiver);
}
