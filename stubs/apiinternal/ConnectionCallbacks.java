// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: the connection callbacks a state holder reports to (connected, suspended).
package apiinternal;
import android.os.Bundle;

public interface ConnectionCallbacks {
    void d(Bundle bundle);

    void n(int cause, boolean flag);
}
