// Stand-in for DataStore's update transform wrapper (action, state).
package a0;
import kotlin.jvm.functions.Function2;

public class c_2 implements Function2 {
    public final Function2 action;
    public final Object state;

    public c_2(Function2 action, Object state) {
        this.action = action;
        this.state = state;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return action.invoke(value, continuation);
    }
}
