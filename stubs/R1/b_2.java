// Stand-in for Gson's internal object constructors as a merged copy picks them: a SortedSet (kind 8).
package R1;
import java.util.*;
import java.util.concurrent.*;

public class b_2 implements R3.m_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object v() {
        return new TreeSet();
    }
}
