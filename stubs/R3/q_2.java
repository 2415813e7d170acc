// Stand-in for Gson's allocator through ObjectInputStream.newInstance.
package R3;
import java.lang.reflect.Method;

public class q_2 {
    public final Method method;

    public q_2(Method method) {
        this.method = method;
    }

    public Object a(Class type) throws Exception {
        return method.invoke(null, type, Object.class);
    }
}
