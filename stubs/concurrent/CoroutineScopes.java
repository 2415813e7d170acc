// Stand-in for kotlinx.coroutines' CoroutineScope().
package concurrent;

public class CoroutineScopes {
    /** A scope over the given context elements. */
    public static Object[] createScope(Object[] context) {
        // No Job is added, unlike CoroutineScope(), which adds one when absent.
        return context;
    }
}
