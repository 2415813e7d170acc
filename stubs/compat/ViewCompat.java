// Stand-in for androidx.core's ViewCompat over the WindowInsetsCompat stand-in, as the NavigationView insets copy calls it.
package compat;
public class ViewCompat {
    /** No view here takes these stand-in insets: they come back unconsumed. */
    public static WindowInsetsCompat dispatchApplyWindowInsets(android.view.View view, WindowInsetsCompat insets) {
        return insets;
    }
}
