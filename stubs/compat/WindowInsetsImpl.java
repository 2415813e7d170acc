// Stand-in for androidx.core's WindowInsetsCompat.Impl as the NavigationView insets copy calls it.
package compat;
public class WindowInsetsImpl {
    private final graphics.Insets systemWindowInsets;

    public WindowInsetsImpl(graphics.Insets systemWindowInsets) {
        this.systemWindowInsets = systemWindowInsets;
    }

    public graphics.Insets getSystemWindowInsets() {
        return systemWindowInsets;
    }

    /** The same insets with the system window part used up. */
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return new WindowInsetsCompat(graphics.Insets.NONE);
    }
}
