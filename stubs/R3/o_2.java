// Stand-in for Gson's allocator through sun.misc.Unsafe.allocateInstance.
package R3;
import java.lang.reflect.Method;

public class o_2 {
    public final Method method;
    public final Object unsafe;

    public o_2(Method method, Object unsafe) {
        this.method = method;
        this.unsafe = unsafe;
    }

    public Object a(Class type) throws Exception {
        return method.invoke(unsafe, type);
    }
}
