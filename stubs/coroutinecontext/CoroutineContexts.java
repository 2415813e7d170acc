// Stand-in for kotlin CoroutineContext.plus.
package coroutinecontext;

public class CoroutineContexts {
    /** The two context elements together. */
    public static Object[] plus(Object first, Object second) {
        // Keeps both even with the same key; Kotlin's plus keeps only the second.
        return new Object[] {first, second};
    }
}
