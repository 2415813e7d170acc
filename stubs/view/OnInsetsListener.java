// Stand-in for androidx.core's OnApplyWindowInsetsListener over the WindowInsetsState stand-in, as the CoordinatorLayout copy implements it.
package view;
public interface OnInsetsListener {
    WindowInsetsState onApplyWindowInsets(android.view.View view, WindowInsetsState insets);
}
