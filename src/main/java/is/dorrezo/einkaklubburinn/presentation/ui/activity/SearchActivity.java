package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;

import di.AppContainer;

import app.ui.list.MultiTabPagerAdapter;

import callbacks.SearchResultListener;

import shared.ViewCache;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.TabPresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.base.BaseTabActivity;

import l.V0_2;
import M.o_2;
import M.m_2;
import O2.h_2;
import O2.k_2;

/**
 * Search screen built on the shared tab activity; it listens for query text, action-view expand
 * and collapse, and result counts per tab.
 */
public class SearchActivity extends BaseTabActivity implements o_2, V0_2, SearchResultListener {
    public static final int DEFAULT_TAB_INDEX = 0;
    public Handler handler;
    public FrameLayout loadingView2;

    /**
     * Writes a result count into the label of the tab at index mode. Mode 0 and mode 2 each have
     * their own format string and every other mode shares a third. Nothing happens when no tab
     * exists at that index.
     */
    public final void setResultCount(int count, int mode) {
        h_2 tabBuilder = tabs.e(mode);
        if (tabBuilder != null) {
            String label;
            if (mode == 0) {
                label = getResources().getString(R.string.news_empty_subscription, count);
            } else if (mode == 2) {
                label = getResources().getString(R.string.no_search_offers_info, count);
            } else {
                label = getResources().getString(R.string.news_empty_more, count);
            }
            // The content description is set only while the field c is empty, so a label set there
            // first is kept.
            if (TextUtils.isEmpty(tabBuilder.c) && !TextUtils.isEmpty(label)) {
                tabBuilder.g.setContentDescription(label);
            }
            tabBuilder.b = label;
            k_2 tabLayout = tabBuilder.g;
            if (tabLayout != null) {
                // Refreshes the tab view so the new label is drawn; skipped when the tab has no
                // view.
                tabLayout.e();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the loading layout from the shared cache; it must be present before it is hidden
        // below.
        loadingView2 = ViewCache.loadingLayout;
        AppContainer appComponent = AndroidApplication.appComponent;
        this.sharedPreferences = (SharedPreferences) ((B4.a_2) appComponent.sharedPreferencesProvider).get();
        this.presenter = (TabPresenterImpl) ((B4.a_2) appComponent.tabPresenterProvider).get();
        setAddButtonVisible(false);
        handler = new Handler();
        // The pager uses the fragment manager from M() and the application context. The second
        // argument 1 is passed to setupPager as given.
        setupPager(new MultiTabPagerAdapter(M(), getApplicationContext(), true), 1);
        // 8 is View.GONE, so both loading indicators are hidden once the screen is created.
        loadingView2.setVisibility(8);
        this.backgroundResId = R.drawable.background_search;
        progressContainer.setVisibility(8);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setQueryHint(getString(R.string.search_title));
        // Expands the search field on open, so the user can type without tapping the icon first.
        menu.findItem(R.id.search).expandActionView();
        menu.findItem(R.id.search).setOnActionExpandListener(new m_2(this));
        // Ties the view to this activity's searchable configuration, which the system search
        // service provides.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        searchView.setIconifiedByDefault(false);
        searchView.requestFocus();
        return true;
    }

    @Override
    public final void onBackPressed() {
        // When there is no earlier screen to return to, the offer screen is opened first, so going
        // back does not leave the app.
        if (!navigationState.hasPreviousScreen()) {
            startActivity(new Intent(getApplicationContext(), OfferActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Drops every pending callback on the handler, so delayed work cannot run while the
        // activity is paused.
        handler.removeCallbacksAndMessages(null);
    }
}
