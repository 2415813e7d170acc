// Stand-in for kotlinx.coroutines' SafeCollector (a collector bound to its context, released after the block).
package a5;
import kotlin.coroutines.CoroutineContext;

public class h_2<T> implements Z4.c_2<T> {
    public final Z4.c_2<T> collector;
    public final CoroutineContext context;

    public h_2(Z4.c_2<T> collector, CoroutineContext context) {
        this.collector = collector;
        this.context = context;
    }

    public void releaseIntercepted() {
    }
}
