// Stand-in for Gson's internal object constructors as a merged copy picks them: a ConcurrentNavigableMap (kind 8) or another Map (kind 7).
package y3;
import java.util.*;
import java.util.concurrent.*;

public class d implements R3.m_2 {
    public final int kind;

    public d(int kind) {
        this.kind = kind;
    }

    @Override
    public Object v() {
        return kind == 8 ? new ConcurrentSkipListMap() : new LinkedHashMap();
    }
}
