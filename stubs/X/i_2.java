// Stand-in for DataStore (updateData, data) as the merged copies implement it.
package X;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface i_2 {
    Object f(Function2 transform, Continuation completion);

    Z4.b_2 m();
}
