/*
 * Runs a search screen on top of a tabbed pager. The options menu opens a SearchView that is
 * already expanded; a submitted query is stored and every pager page is refreshed with it, while
 * clearing the field tells each cached page that implements SearchCallbacks to drop its results.
 * Pages report their totals through setResultCount, which rewrites the matching tab's label.
 * Collapsing the search field goes back, and when this is the task's only activity, back first
 * opens OfferActivity so a screen remains. A Handler is kept for posted work and is emptied on
 * pause.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;

import di.AppContainer;

import app.ui.list.MultiTabPagerAdapter;

import callbacks.SearchResultListener;

import com.google.android.material.tabs.TabLayout;

import app.view.SearchCallbacks;

import offerlist.OffersFragment;

import android.view.MenuItem;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.BadgePresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.base.BaseTabActivity;

import javax.inject.Provider;

public class SearchActivity extends BaseTabActivity implements MenuItem.OnActionExpandListener, SearchView.OnQueryTextListener, SearchResultListener {
    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * Created in onCreate on the main thread's looper; onPause removes every callback and message
     * on it, so nothing posted here runs after the screen pauses.
     */
    public Handler handler;
    /**
     * The base class's loadingView under a second name; onCreate hides it.
     */
    public FrameLayout loadingView2;

    /**
     * The mode picks both the tab and the string: 0 uses news_empty_subscription, 2 uses
     * no_search_offers_info, and any other index uses news_empty_more, each formatted with count.
     * For example, setResultCount(5, 2) writes 5 into the no_search_offers_info text on the third
     * tab. A mode with no tab changes nothing.
     */
    public final void setResultCount(int count, int mode) {
        TabLayout.Tab tabBuilder = tabLayout.getTabAt(mode);
        if (tabBuilder != null) {
            String label;
            if (mode == 0) {
                label = getResources().getString(R.string.news_empty_subscription, count);
            } else if (mode == 2) {
                label = getResources().getString(R.string.no_search_offers_info, count);
            } else {
                label = getResources().getString(R.string.news_empty_more, count);
            }
            // The tab view is refreshed so the new label is drawn.
            tabBuilder.setText(label);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingView2 = loadingView;
        AppContainer appComponent = AndroidApplication.appComponent;
        this.preferences = (SharedPreferences) appComponent.preferencesProvider.get();
        this.badgePresenter = (BadgePresenterImpl) appComponent.badgePresenterProvider.get();
        setAddButtonVisible(false);
        handler = new Handler();
        // The pager uses the support fragment manager and the application context. The second
        // argument 1 is passed to setupPager as given.
        setupPager(new MultiTabPagerAdapter(getSupportFragmentManager(), getApplicationContext(), true), 1);
        // All three pages stay made: dropping one rebuilds the options menu, which would collapse
        // and empty the search field.
        viewPager.setOffscreenPageLimit(2);
        loadingView2.setVisibility(View.GONE);
        this.backgroundResId = R.drawable.background_search;
        logoContainer.setVisibility(View.GONE);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setQueryHint(getString(R.string.search_title));
        // The item is expanded before the expand listener is attached, so this first expansion
        // never reaches onMenuItemActionExpand; a later collapse does reach
        // onMenuItemActionCollapse.
        menu.findItem(R.id.search).expandActionView();
        menu.findItem(R.id.search).setOnActionExpandListener(this);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        searchView.setIconifiedByDefault(false);
        searchView.requestFocus();
        return true;
    }

    @Override
    public final void onBackPressed() {
        // When no activity sits below this one in the task, OfferActivity is started before super
        // finishes this one, so the task still has a screen.
        if (isTaskRoot()) {
            startActivity(new Intent(getApplicationContext(), OfferActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A null token matches everything, so all pending callbacks and messages on handler are
        // dropped.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A submitted text is searched on every tab page that exists; the others search it when
     * they are made.
     */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        // The query is stored before the pages refresh, so each refreshPage call reads the new
        // text.
        searchQuery = query;
        for (int position = 0; position < pagerAdapter.getCount(); position++) {
            refreshPage(position, true);
        }
        // Returning true marks the submit as handled, so the SearchView does not launch its own
        // search intent.
        return true;
    }

    /**
     * Clearing the text empties the result lists and their counts.
     */
    @Override
    public final boolean onQueryTextChange(String text) {
        // Only an empty field acts; typing non-empty text searches nothing until submit. Pages
        // that are not cached yet are skipped, since they hold no results.
        if (TextUtils.isEmpty(text)) {
            searchQuery = null;
            for (int position = 0; position < pagerAdapter.getCount(); position++) {
                OffersFragment page = pagerAdapter.getCachedFragment(position);
                if (page instanceof SearchCallbacks) {
                    ((SearchCallbacks) page).clearSearch();
                }
            }
        }
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        // Returning true lets the item expand.
        return true;
    }

    /**
     * Closing the search field leaves the screen.
     */
    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        onBackPressed();
        return true;
    }
}
