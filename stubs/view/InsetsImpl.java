// Stand-in for androidx.core's WindowInsetsCompat.Impl as the CoordinatorLayout copy calls it.
package view;
public class InsetsImpl {
    private final boolean consumed;

    public InsetsImpl(boolean consumed) {
        this.consumed = consumed;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
