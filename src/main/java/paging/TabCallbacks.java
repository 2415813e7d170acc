package paging;

import com.google.android.material.tabs.TabLayout;

/**
 * Told which page of the tab screen was picked, when its tab is selected.
 */
public interface TabCallbacks extends TabLayout.OnTabSelectedListener {
    void onDayPicked(int position);

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        // Only a selection reports a position; tapping the tab that is already selected calls
        // nothing.
        onDayPicked(tab.getPosition());
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
    }
}
