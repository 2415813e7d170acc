// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: the state of a client's connection (begin, enqueue, execute, disconnect and the connected, suspended and failed events), as the merged copies implement it.
package apiinternal;
import android.os.Bundle;
import api.Api;
import api.ApiMethod;
import com.google.android.gms.common.ConnectionResult;

public interface ClientState {
    ApiMethod a(ApiMethod call);

    ApiMethod z(ApiMethod call);

    void e();

    void x();

    void f(ConnectionResult result, Api api, boolean optional);

    void i(Bundle bundle);

    void s(int state);
}
