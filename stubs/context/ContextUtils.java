// Stand-in for kotlin CoroutineContext.plus.
package context;

public class ContextUtils {
    /** The two context elements together. */
    public static Object[] plus(Object first, Object second) {
        return new Object[] {first, second};
    }
}
