/*
 * Holds the tab screen's views in final fields, so callers reach them without lookups. It has no
 * inflate or bind step, so whoever builds it must supply every view. The content and app bar
 * fields are nested bindings for included layouts, each carrying its own views.
 */
package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of the tab screens' layout (activity_base_tab): the app bar with its tabs, the content and
 * the floating button.
 */
public final class ActivityBinding {
    public final CoordinatorLayout rootView;
    public final ContentBinding content;
    public final FloatingActionButton floatingButton;
    public final TabLayout tabLayout;
    public final AppBarLogoBinding appBarLogo;
    public final AppBarLayout appBar;

    public ActivityBinding(CoordinatorLayout rootView, ContentBinding content, FloatingActionButton floatingButton,
            TabLayout tabLayout, AppBarLogoBinding appBarLogo, AppBarLayout appBar) {
        this.rootView = rootView;
        this.content = content;
        this.floatingButton = floatingButton;
        this.tabLayout = tabLayout;
        this.appBarLogo = appBarLogo;
        this.appBar = appBar;
    }
}
