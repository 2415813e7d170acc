// Stand-in for an RxJava 1 operator's producer state (requested count, drain), as the producer in TaggedPayloadHandler
// adds requests to it.
package rxjava;
import java.util.concurrent.atomic.AtomicLong;

public class ProducerState {
    public final AtomicLong requested = new AtomicLong();

    /** Drains what was requested: nothing queued here. */
    public void drain() {
    }
}
