// Stand-in for Guava's Uninterruptibles.getUninterruptibly.
package android.support.v4.media.session;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class a_2 {
    /** Waits for the future, not giving up on interrupts, and restores the interrupt after. */
    public static Object f(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
