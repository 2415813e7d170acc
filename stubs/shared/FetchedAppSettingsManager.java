// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: FetchedAppSettingsManager (no settings are fetched here).
package shared;

public class FetchedAppSettingsManager {
    public static final String[] ENTRIES = new String[0];

    /** App settings from the server: none here, so no tooltip. */
    public static FetchedAppSettings fetchSettings(String applicationId, boolean forceRequery) {
        return null;
    }
}
