// Stand-in for RxAndroid 1's scheduler hook (rx.android.plugins.RxAndroidSchedulersHook; RxAndroid is not a
// dependency of this build): app.scheduler.AndroidSchedulers and HandlerWorker install the default one in
// reference.ReferenceHolder when none is set. Only the member they read.
package androidplugins;

public class SchedulerHook {
    public static final SchedulerHook DEFAULT = new SchedulerHook();
}
