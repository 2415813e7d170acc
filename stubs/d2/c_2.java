// Stand-in for a library's null check (checkNotNull with a message).
package d2;
public class c_2 {
    public static Object g(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
