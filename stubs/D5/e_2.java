// Stand-in for an RxJava 1 producer's state (requested count, drain).
package D5;
import java.util.concurrent.atomic.AtomicLong;

public class e_2 {
    public final AtomicLong w = new AtomicLong();

    /** Drains what was requested: nothing queued here. */
    public void b() {
    }
}
