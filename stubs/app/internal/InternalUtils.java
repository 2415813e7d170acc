// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: Utility.
package app.internal;

public class InternalUtils {
    public static final String[] keyList = {"id", "name", "first_name", "middle_name", "last_name", "link"};
}
