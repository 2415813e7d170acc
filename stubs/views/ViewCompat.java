// Stand-in for androidx.core's ViewCompat view-animator map as a merged copy reads it.
package views;
import java.util.WeakHashMap;

public class ViewCompat {
    public static final WeakHashMap animatorMap = new WeakHashMap();
}
