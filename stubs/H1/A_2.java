// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: the client's connection state (what the merged copies implement, members as called).
package H1;
import android.os.Bundle;

public interface A_2 {
    H1.d a(H1.d call);

    H1.d z(X1.f_2 call);

    void e();

    void x();

    void f(F1.b_2 result, G1.d api, boolean optional);

    void i(Bundle bundle);

    void s(int state);
}
