// Stand-in for DataStore's update transform wrapper (PreferenceDataStore's updateData lambda: action, state).
package datastore;
import kotlin.jvm.functions.Function2;

public class UpdateTransform implements Function2 {
    public final Function2 action;
    public final Object state;

    public UpdateTransform(Function2 action, Object state) {
        this.action = action;
        this.state = state;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return action.invoke(value, continuation);
    }
}
