// Stand-in for Gson's allocator through ObjectStreamClass.newInstance.
package R3;
import java.lang.reflect.Method;

public class p_2 {
    public final Method method;
    public final int constructorId;

    public p_2(Method method, int constructorId) {
        this.method = method;
        this.constructorId = constructorId;
    }

    public Object a(Class type) throws Exception {
        return method.invoke(null, type, constructorId);
    }
}
