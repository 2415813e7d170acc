package app.ui.base;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import offerlist.OffersFragment;

/**
 * Base of the tab pagers: each page is an offer list, and the page made for a position can be
 * asked for while it lives.
 */
public abstract class TabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * FragmentStatePagerAdapter may destroy pages that are off-screen and keep only their saved
     * state, so a cached page can be gone.
     */
    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * The page at this position, or null when it was never made or is gone.
     */
    public abstract OffersFragment getCachedFragment(int position);
}
