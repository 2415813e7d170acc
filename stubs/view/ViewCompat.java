// Stand-in for androidx.core's ViewCompat as the CoordinatorLayout copy reads it: its per-view map.
package view;
public class ViewCompat {
    public static final java.util.WeakHashMap viewMap = new java.util.WeakHashMap();
}
