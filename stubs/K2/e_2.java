// Stand-in for Gson's internal object constructors as a merged copy picks them: a Map with String keys (kind 8).
package K2;
import java.util.*;
import java.util.concurrent.*;

public class e_2 implements R3.m_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object v() {
        return new LinkedHashMap();
    }
}
