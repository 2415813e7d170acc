// Stand-in for androidx.browser's ActivityOptions helper, as the custom-tab copy calls it: basic options.
package browser;
public final class ActivityOptionsFactory {
    public static android.app.ActivityOptions create() {
        return android.app.ActivityOptions.makeBasic();
    }
}
