// Stand-in for kotlinx.coroutines' SafeCollector (internal there): a collector bound to its context, released after
// the block; it emits through the wrapped collector. app.coroutines.CollectContinuation keeps one across a
// suspended collect.
package coroutines;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

public class SafeCollector<T> implements FlowCollector<T> {
    public final FlowCollector<T> collector;
    public final CoroutineContext context;

    public SafeCollector(FlowCollector<T> collector, CoroutineContext context) {
        this.collector = collector;
        this.context = context;
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> completion) {
        // No context check here; kotlinx.coroutines throws when emitting from another context.
        return collector.emit(value, completion);
    }

    public void releaseIntercepted() {
    }
}
