// Stand-in for androidx.browser's API 34 helper, as the custom-tab copy calls it: whether the launching app shares its identity.
package browser;
public final class OptionsHelper {
    public static void setEnabled(android.app.ActivityOptions options, boolean enabled) {
        options.setShareIdentityEnabled(enabled);
    }
}
