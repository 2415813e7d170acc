package navigation;

import android.app.Activity;
import android.view.View;

/**
 * The app bar button of a screen without the drawer (kind 7, the category picker): goes back.
 */
public final class NavigationListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public NavigationListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The kind is never consulted: every instance goes back.
     */
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
