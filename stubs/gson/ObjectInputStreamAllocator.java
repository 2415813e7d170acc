// Stand-in for Gson's UnsafeAllocator through ObjectInputStream.newInstance.
package gson;
import java.lang.reflect.Method;

/**
 * Unlike Gson, skips rejecting interfaces and abstract types.
 */
public class ObjectInputStreamAllocator {
    public final Method method;

    public ObjectInputStreamAllocator(Method method) {
        this.method = method;
    }

    public Object newInstance(Class type) throws Exception {
        return method.invoke(null, type, Object.class);
    }
}
