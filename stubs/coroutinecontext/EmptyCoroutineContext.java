// Stand-in for kotlin's EmptyCoroutineContext (kotlin.coroutines), the context the dispatcher loop copy hands to handleCoroutineException.
package coroutinecontext;

public class EmptyCoroutineContext {
    /** The empty context. */
    public static final Object EMPTY = new EmptyCoroutineContext();
}
