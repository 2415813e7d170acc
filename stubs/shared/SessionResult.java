// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: the tooltip settings result.
package shared;

public class SessionResult {
    /** Whether the login tooltip is shown, and its text. */
    public boolean enabled;
    public String text;
}
