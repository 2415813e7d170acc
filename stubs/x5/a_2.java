// Stand-in for Gson's internal object constructors as a merged copy picks them: a Queue (kind 8) or a ConcurrentMap (kind 7).
package x5;
import java.util.*;
import java.util.concurrent.*;

public class a_2 implements R3.m_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object v() {
        return kind == 7 ? new ConcurrentHashMap() : new ArrayDeque();
    }
}
