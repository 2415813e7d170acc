// Stand-in for the Facebook SDK's argument checks (Validate.notNull), as the login delegate copy calls it.
package util;
public final class Require {
    public static void notNull(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
