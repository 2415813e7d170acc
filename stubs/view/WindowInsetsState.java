// Stand-in for androidx.core's WindowInsetsCompat as the CoordinatorLayout copy reads it: the top inset and the impl.
package view;
public class WindowInsetsState {
    public final InsetsImpl impl;
    private final int topInset;

    public WindowInsetsState(int topInset, boolean consumed) {
        this.topInset = topInset;
        this.impl = new InsetsImpl(consumed);
    }

    public int getTopInset() {
        return topInset;
    }
}
