// Stand-in for kotlin's IntrinsicsKt.intercepted, as the Task.await copy calls it on its continuation stand-in.
package coroutines;

public class CoroutineIntrinsics {
    /** The continuation as is: no dispatcher interception here. */
    public static Object intercepted(Object continuation) {
        return continuation;
    }
}
