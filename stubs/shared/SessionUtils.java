// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: FetchedAppSettings helpers.
package shared;

public class SessionUtils {
    public static final String[] ENTRIES = new String[0];

    /** App settings from the server: none here, so no tooltip. */
    public static SessionResult fetchSettings(String applicationId, boolean forceRequery) {
        return null;
    }
}
