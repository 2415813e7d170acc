// Stand-in for Gson's internal object constructors as CallbackHolder's ConstructorConstructor copy picks them: a Collection (kind 8) or a SortedMap (kind 7).
package gson;

import java.util.*;
import java.util.concurrent.*;
import reflection.ObjectConstructor;

public class CollectionOrSortedMapConstructor implements ObjectConstructor {
    public final int kind;

    public CollectionOrSortedMapConstructor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object newInstance() {
        return kind == 7 ? new TreeMap() : new ArrayList();
    }
}
