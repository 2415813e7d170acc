// Stand-in for Gson's internal object constructors as a merged copy picks them: a Collection (kind 8) or a SortedMap (kind 7).
package x5;
import java.util.*;
import java.util.concurrent.*;

public class g implements R3.m_2 {
    public final int kind;

    public g(int kind) {
        this.kind = kind;
    }

    @Override
    public Object v() {
        return kind == 7 ? new TreeMap() : new ArrayList();
    }
}
