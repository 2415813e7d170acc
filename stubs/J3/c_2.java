// Stand-in for two merged library types: androidx.core's ContentInfoCompat platform wrapper and Gson's default-constructor object constructor (kind 17).
package J3;
import java.lang.reflect.Constructor;

public class c_2 implements R3.m_2 {
    public final int kind;
    public final Object target;

    public c_2(android.view.ContentInfo info) {
        this.kind = 0;
        this.target = info;
    }

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Builds an instance through the wrapped no-argument constructor. */
    @Override
    public Object v() {
        try {
            return ((Constructor) target).newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Failed to invoke " + target + " with no args", e);
        }
    }
}
