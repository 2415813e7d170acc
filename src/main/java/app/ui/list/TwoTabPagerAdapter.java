/*
 * Supplies two offer tabs, favourites at position 0 and used offers at 1, each built as a new
 * fragment tagged with its tab type. instantiateItem stores a weak reference to each shown
 * fragment under its position and destroyItem drops it, so getCachedFragment returns the fragment
 * for a tab or null.
 */
package app.ui.list;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragment.FavouriteOffersFragment;
import app.fragment.UsedOffersFragment;
import app.ui.base.TabPagerAdapter;

import is.dorrezo.einkaklubburinn.Constants;
import is.dorrezo.einkaklubburinn.R;

import java.lang.ref.WeakReference;

import offerlist.OffersFragment;

public final class TwoTabPagerAdapter extends TabPagerAdapter {
    /**
     * Neither field is set by the constructor; both must be assigned before the pager asks for
     * titles or instantiates pages.
     */
    public Context context;
    public SparseArray fragmentRefs;

    public TwoTabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object instantiatedItem) {
        this.fragmentRefs.remove(position);
        super.destroyItem(container, position, instantiatedItem);
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final String getPageTitle(int position) {
        Context context = this.context;
        int titleRes;
        // Only positions 0 and 1 have titles; any other position yields null.
        if (position == 0) {
            titleRes = R.string.tab_favourites;
        } else if (position == 1) {
            titleRes = R.string.tab_used_offers;
        } else {
            return null;
        }
        return context.getString(titleRes);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        OffersFragment fragment =
                (OffersFragment)
                        super.instantiateItem(container, position);
        this.fragmentRefs.put(position, new WeakReference(fragment));
        return fragment;
    }

    @Override
    public final Fragment getItem(int position) {
        Constants.TabType tabType;
        Fragment fragment;
        // Any position other than 0 gets the used-offers fragment.
        if (position == 0) {
            tabType = Constants.TabType.FAVOURITE;
            fragment = new FavouriteOffersFragment();
        } else {
            tabType = Constants.TabType.USED;
            fragment = new UsedOffersFragment();
        }
        Bundle args = new Bundle();
        args.putSerializable("tab_type", tabType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final OffersFragment getCachedFragment(int index) {
        WeakReference ref =
                (WeakReference) this.fragmentRefs.get(index);
        // Null when the tab was never instantiated or has been destroyed; a cleared weak reference
        // also gives null.
        if (ref == null) return null;
        return (OffersFragment)
                        ((WeakReference) this.fragmentRefs.get(index)).get();
    }
}
