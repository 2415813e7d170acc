/*
 * Supplies three offer tabs, multi-use, all and single-use at positions 0, 1 and 2. The multiTab
 * flag chooses between search fragments and basic fragments, and between plain and counted titles.
 * getItem builds a fresh fragment tagged with its tab type. instantiateItem records the fragment
 * the pager shows under its position as a weak reference, and destroyItem drops that entry.
 * getCachedFragment therefore finds a position's fragment between those two calls, unless it has
 * been collected.
 */
package app.ui.list;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import is.dorrezo.einkaklubburinn.Constants;
import is.dorrezo.einkaklubburinn.R;

import java.lang.ref.WeakReference;

import app.fragment.BasicFragment;
import app.fragment.OffersSearchFragment;
import app.ui.base.TabPagerAdapter;

import offerlist.OffersFragment;

public final class MultiTabPagerAdapter extends TabPagerAdapter {
    public final SparseArray fragmentRefs = new SparseArray();
    public final boolean multiTab;
    public final Context context;

    public MultiTabPagerAdapter(FragmentManager fm, Context context, boolean multiTab) {
        super(fm);
        this.multiTab = multiTab;
        this.context = context;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object oldFragment) {
        // Removing the entry first means a later getCachedFragment for this position returns null
        // rather than a fragment being torn down.
        this.fragmentRefs.remove(position);
        super.destroyItem(container, position, oldFragment);
    }

    @Override
    public final int getCount() {
        return 3;
    }

    @Override
    public final String getPageTitle(int position) {
        // Counted titles are always formatted with 0 here; e.g. position 1 with multiTab set
        // formats tab_all_count with 0.
        Integer count = 0;
        boolean multiTab = this.multiTab;
        Context context = this.context;
        if (position == 0) {
            if (multiTab) {
                int multiResId = R.string.tab_multi_use_count;
                return context.getString(multiResId, count);
            } else {
                return context.getString(R.string.multi_use);
            }
        } else if (position == 1) {
            if (multiTab) {
                int multiResId = R.string.tab_all_count;
                return context.getString(multiResId, count);
            } else {
                return context.getString(R.string.tab_all);
            }
        } else if (position == 2) {
            if (multiTab) {
                int multiResId = R.string.tab_single_use_count;
                return context.getString(multiResId, count);
            } else {
                return context.getString(R.string.single_use);
            }
        }
        // Positions outside 0 to 2 have no title.
        return null;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The cast expects every fragment the pager hands back to be an OffersFragment.
        OffersFragment fragment =
                (OffersFragment)
                        super.instantiateItem(container, position);
        this.fragmentRefs.put(position, new WeakReference(fragment));
        return fragment;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment;
        Constants.TabType tabType;
        // Both branches map positions the same way, 0 to MULTI, 1 to BOTH and anything else to
        // SINGLE; only the fragment class depends on multiTab.
        if (this.multiTab) {
            if (position == 0) {
                tabType = Constants.TabType.MULTI;
            } else if (position == 1) {
                tabType = Constants.TabType.BOTH;
            } else {
                tabType = Constants.TabType.SINGLE;
            }
            fragment = new OffersSearchFragment();
        } else {
            if (position == 0) {
                tabType = Constants.TabType.MULTI;
            } else if (position == 1) {
                tabType = Constants.TabType.BOTH;
            } else {
                tabType = Constants.TabType.SINGLE;
            }
            fragment = new BasicFragment();
        }
        // The tab type travels to the fragment as the serializable "tab_type" argument.
        Bundle args = new Bundle();
        args.putSerializable("tab_type", tabType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final OffersFragment getCachedFragment(int index) {
        SparseArray array = this.fragmentRefs;
        WeakReference ref =
                (WeakReference) array.get(index);
        // No entry means the position is not instantiated; an entry whose fragment has been
        // collected also yields null.
        if (ref == null) return null;
        array = this.fragmentRefs;
        ref = (WeakReference) array.get(index);
        return (OffersFragment)
                        ref.get();
    }
}
