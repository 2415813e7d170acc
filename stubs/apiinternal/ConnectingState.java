// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: the connecting state of a client; beginning it does nothing here.
package apiinternal;
import java.util.concurrent.locks.Lock;

public class ConnectingState {
    public final ClientStateHolder connection;

    public ConnectingState(ClientStateHolder connection, Object x, Object y, Object t, Object z, Lock q, Object s) {
        this.connection = connection;
    }

    /** Starts connecting: nothing to connect to here. */
    public void begin() {
    }
}
