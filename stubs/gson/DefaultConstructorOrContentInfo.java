// Stand-in for two merged library types: androidx.core's ContentInfoCompat platform wrapper (kind 0, wrapping a
// ContentInfo) and Gson's default-constructor object constructor (kind 17, wrapping a no-argument Constructor).
package gson;
import java.lang.reflect.Constructor;
import reflection.ObjectConstructor;

public class DefaultConstructorOrContentInfo implements ObjectConstructor {
    public final int kind;
    public final Object target;

    public DefaultConstructorOrContentInfo(android.view.ContentInfo info) {
        this.kind = 0;
        this.target = info;
    }

    public DefaultConstructorOrContentInfo(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Builds an instance through the wrapped no-argument constructor. */
    @Override
    public Object newInstance() {
        try {
            return ((Constructor) target).newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Failed to invoke " + target + " with no args", e);
        }
    }
}
