// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: a compound client: its lock, pending connection hint and the two connection results.
package apiinternal;
import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CompoundClient {
    public final Lock A = new ReentrantLock();
    public Bundle w;
    public ConnectionResult x;
    public ConnectionResult y;
    public boolean z;
    public Callbacks r;
    public Callbacks s;

    /** Told of a suspended connection. */
    public interface Callbacks {
        void f(int cause);
    }

    /** Re-checks the two results: nothing to connect here. */
    public static void k(CompoundClient client) {
    }

    /** Reports a suspended connection to the callbacks. */
    public static void j(CompoundClient client, int cause, boolean flag) {
        if (client.s != null) {
            client.s.f(cause);
        }
    }
}
