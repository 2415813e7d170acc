// Stand-in for androidx.core's OnApplyWindowInsetsListener over the WindowInsetsCompat stand-in, as the NavigationView insets copy implements it.
package compat;
public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(android.view.View view, WindowInsetsCompat insets);
}
