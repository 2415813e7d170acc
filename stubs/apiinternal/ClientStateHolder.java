// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: the holder of a client's connection state: its lock and condition, the current state, the clients by api and the client's scopes and queued calls.
package apiinternal;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ClientStateHolder {
    public final Lock q = new ReentrantLock();
    public final Condition r = q.newCondition();
    public Object s;
    public Object t;
    public Object x;
    public Object y;
    public Object z;
    public ConnectingState A;
    public final Map v = new HashMap();
    public final Client C = new Client();

    /** The client behind the holder: its scopes and its queued calls. */
    public static class Client {
        public Set<Object> F;
        public final LinkedList x = new LinkedList();
    }
}
