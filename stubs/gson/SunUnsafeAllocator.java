// Stand-in for Gson's UnsafeAllocator through sun.misc.Unsafe.allocateInstance.
package gson;
import java.lang.reflect.Method;

/**
 * Unlike Gson, skips rejecting interfaces and abstract types.
 */
public class SunUnsafeAllocator {
    public final Method method;
    public final Object unsafe;

    public SunUnsafeAllocator(Method method, Object unsafe) {
        this.method = method;
        this.unsafe = unsafe;
    }

    public Object newInstance(Class type) throws Exception {
        return method.invoke(unsafe, type);
    }
}
