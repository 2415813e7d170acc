// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: connection callbacks (connected, suspended).
package H1;
import android.os.Bundle;

public interface M_2 {
    void d(Bundle bundle);

    void n(int cause, boolean flag);
}
