// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: a client's connection holder: its lock and condition, state, clients by api and queued calls.
package H1;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class C_2 {
    public final Lock q = new ReentrantLock();
    public final Condition r = q.newCondition();
    public Object s;
    public Object t;
    public Object x;
    public Object y;
    public Object z;
    public w_2 A;
    public final Map v = new HashMap();
    public final Client C = new Client();

    /** The client behind the holder: its scopes and its queued calls. */
    public static class Client {
        public Set<Object> F;
        public final LinkedList x = new LinkedList();
    }
}
