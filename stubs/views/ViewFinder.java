// Stand-in for kotlin's IntrinsicsKt.intercepted.
package views;

public class ViewFinder {
    /** The continuation as is: no dispatcher interception here. */
    public static Object intercept(Object continuation) {
        return continuation;
    }
}
