package paging;

import com.google.android.material.tabs.TabLayout;

/**
 * Told which page of the tab screen was picked, when its tab is selected.
 */
public interface TabCallbacks extends TabLayout.OnTabSelectedListener {
    void onDayPicked(int position);

    /**
     * TabLayout tells its listeners newest first, so the pager (told by the older listener) has
     * not yet moved to the page, nor made it: the pick is handled once it has.
     */
    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        tab.parent.post(() -> onDayPicked(tab.getPosition()));
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
    }
}
