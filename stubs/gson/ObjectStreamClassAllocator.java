// Stand-in for Gson's UnsafeAllocator through ObjectStreamClass.newInstance.
package gson;
import java.lang.reflect.Method;

/**
 * Unlike Gson, skips rejecting interfaces and abstract types.
 */
public class ObjectStreamClassAllocator {
    public final Method method;
    public final int constructorId;

    public ObjectStreamClassAllocator(Method method, int constructorId) {
        this.method = method;
        this.constructorId = constructorId;
    }

    public Object newInstance(Class type) throws Exception {
        return method.invoke(null, type, constructorId);
    }
}
