// Stand-in for kotlinx.coroutines' EmptyCoroutineContext.
package coroutinecontext;

public class Logging {
    /** The empty context. */
    public static final Object EMPTY = new Logging();
}
