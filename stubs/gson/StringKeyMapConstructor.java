// Stand-in for Gson's internal object constructors as CallbackHolder's ConstructorConstructor copy picks them: a Map with String keys (kind 8).
package gson;

import java.util.*;
import java.util.concurrent.*;
import reflection.ObjectConstructor;

public class StringKeyMapConstructor implements ObjectConstructor {
    public final int kind;

    public StringKeyMapConstructor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object newInstance() {
        return new LinkedHashMap();
    }
}
