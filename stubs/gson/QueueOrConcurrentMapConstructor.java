// Stand-in for Gson's internal object constructors as CallbackHolder's ConstructorConstructor copy picks them: a Queue (kind 8) or a ConcurrentMap (kind 7).
package gson;

import java.util.*;
import java.util.concurrent.*;
import reflection.ObjectConstructor;

public class QueueOrConcurrentMapConstructor implements ObjectConstructor {
    public final int kind;

    public QueueOrConcurrentMapConstructor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object newInstance() {
        return kind == 7 ? new ConcurrentHashMap() : new ArrayDeque();
    }
}
