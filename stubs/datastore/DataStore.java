// Stand-in for DataStore (updateData, data) as the merged copies implement it.
package datastore;
import coroutines.Flow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface DataStore {
    Object f(Function2 transform, Continuation completion);

    Flow m();
}
