// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl (before API 30), as the copy builds it over a view.
package compat;
public class WindowInsetsControllerImpl {
    public android.view.View view;

    public WindowInsetsControllerImpl(android.view.View view) {
        this.view = view;
    }
}
