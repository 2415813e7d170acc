// Stand-in for a library's null check.
package preconditions;
public class Checks {
    public static Object requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
