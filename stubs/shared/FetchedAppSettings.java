// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: FetchedAppSettings as the login button reads it (whether its tooltip shows, and the text).
package shared;

public class FetchedAppSettings {
    /** Whether the login tooltip is shown, and its text. */
    public boolean enabled;
    public String text;
}
