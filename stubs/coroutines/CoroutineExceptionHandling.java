// Stand-in for kotlinx.coroutines' handleCoroutineException.
package coroutines;

public class CoroutineExceptionHandling {
    public static void handle(Object context, Throwable error) {
        // The context is ignored here, whereas kotlinx first tries its exception handler.
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
