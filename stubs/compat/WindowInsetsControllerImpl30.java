// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl30, as the copy builds it: a view and the platform controller.
package compat;
public class WindowInsetsControllerImpl30 {
    public android.view.View view;
    public android.view.WindowInsetsController insetsController;

    public WindowInsetsControllerImpl30(android.view.View view) {
        this.view = view;
        if (view != null) {
            this.insetsController = view.getWindowInsetsController();
        }
    }
}
