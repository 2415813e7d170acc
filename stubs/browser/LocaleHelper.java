// Stand-in for androidx.browser's locale helper (CustomTabsIntent's default locale), as the custom-tab copy calls it.
package browser;
public final class LocaleHelper {
    public static String getDefaultLocale() {
        return java.util.Locale.getDefault().toLanguageTag();
    }
}
