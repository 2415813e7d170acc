// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: the connecting state of a client; starting it does nothing here.
package H1;
import java.util.concurrent.locks.Lock;

public class w_2 {
    public final C_2 connection;

    public w_2(C_2 connection, Object x, Object y, Object t, Object z, Lock q, Object s) {
        this.connection = connection;
    }

    /** Starts connecting: nothing to connect to here. */
    public void x() {
    }
}
