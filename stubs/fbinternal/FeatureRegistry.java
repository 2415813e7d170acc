// Stand-in for the Facebook SDK's app events internals (no events are logged or sent here): the feature registry (no features).
package fbinternal;
import java.util.HashMap;

public class FeatureRegistry {
    public static final HashMap features = new HashMap();
}
