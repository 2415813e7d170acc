// Stand-in for Guava's Uninterruptibles.getUninterruptibly (Guava is on the test classpath only).
package concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class Uninterruptibles {
    /** Waits for the future, not giving up on interrupts, and restores the interrupt after. */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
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
