// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: a compound client: its lock, pending connection hint and the two connection results.
package H1;
import android.os.Bundle;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class n_2 {
    public final Lock A = new ReentrantLock();
    public Bundle w;
    public F1.b_2 x;
    public F1.b_2 y;
    public boolean z;
    public Callbacks r;
    public Callbacks s;

    /** Told of a suspended connection. */
    public interface Callbacks {
        void f(int cause);
    }

    /** Re-checks the two results: nothing to connect here. */
    public static void k(n_2 client) {
    }

    /** Reports a suspended connection to the callbacks. */
    public static void j(n_2 client, int cause, boolean flag) {
        if (client.s != null) {
            client.s.f(cause);
        }
    }
}
