// Stand-in for Gson's internal object constructors as a merged copy picks them: a Set (kind 8).
package d3;
import java.util.*;
import java.util.concurrent.*;

public class c_2 implements R3.m_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object v() {
        return new LinkedHashSet();
    }
}
