// Stand-in for the Facebook SDK's app events internals (no events are logged or sent here): the app lifecycle tracker (refreshing does nothing).
package fbinternal;
public class AppLifecycle {
    public static void refresh(AppLifecycle lifecycle) {
    }
}
