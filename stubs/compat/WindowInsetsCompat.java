// Stand-in for androidx.core's WindowInsetsCompat as the NavigationView insets copy reads it: the system window insets and their impl.
package compat;
public class WindowInsetsCompat {
    public final WindowInsetsImpl impl;

    public WindowInsetsCompat(graphics.Insets systemWindowInsets) {
        this.impl = new WindowInsetsImpl(systemWindowInsets);
    }

    public int getSystemWindowInsetLeft() {
        return impl.getSystemWindowInsets().left;
    }

    public int getSystemWindowInsetTop() {
        return impl.getSystemWindowInsets().top;
    }

    public int getSystemWindowInsetRight() {
        return impl.getSystemWindowInsets().right;
    }

    public int getSystemWindowInsetBottom() {
        return impl.getSystemWindowInsets().bottom;
    }
}
