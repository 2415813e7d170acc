// Stand-in for Gson's internal object constructors as CallbackHolder's ConstructorConstructor copy picks them: a ConcurrentNavigableMap (kind 8) or another Map (kind 7).
package gson;

import java.util.*;
import java.util.concurrent.*;
import reflection.ObjectConstructor;

public class ConcurrentNavigableOrOtherMapConstructor implements ObjectConstructor {
    public final int kind;

    public ConcurrentNavigableOrOtherMapConstructor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object newInstance() {
        return kind == 8 ? new ConcurrentSkipListMap() : new LinkedHashMap();
    }
}
