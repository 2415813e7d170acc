/*
 * Hosts a swipeable pager of offer pages under an app bar and a row of seven day toggles, and
 * refreshes the visible page when the day selection, the page, an activity result or the first
 * location fix changes. onCreate binds every view and wires click listeners. setupPager must then
 * install the adapter before refreshPage can do anything, because refreshPage reads pagerAdapter.
 * Location updates follow a connect-then-start handshake: startLocationUpdates connects if needed
 * and sets pendingLocationStart, and resumePendingLocation finishes the start. onPause stops
 * updates and sends one analytics event that sorts the day selection into a category.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity.base;

import tracker.AnalyticsTracker;
import tracker.EventBuilder;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import api.LocationCallbacks;
import api.OnConnectionFailedListener;

import databinding.ActivityBinding;
import databinding.AppBarLogoBinding;
import databinding.ContentBinding;

import callbacks.DayFilterProvider;
import callbacks.TabSelectionListener;

import apiinternal.LocationClient;

import com.google.android.gms.location.LocationRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import common.TabClickListener;

import com.google.android.gms.common.ConnectionResult;

import offerlist.OffersFragment;

import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.SearchActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.views.DayTextView;

import java.util.Calendar;

import listeners.ButtonClickListener;
import callbacks.AnimationCallback;

import com.google.android.gms.location.LocationListener;

import paging.TabCallbacks;

import state.AppState;

import analytics.Analytics;

import app.ui.ConfigHolder;
import app.ui.LocationHelper;
import app.ui.ProgressAnimator;
import app.ui.base.TabPagerAdapter;

public class BaseTabActivity extends BaseActivity
        implements
            TabCallbacks,
            AnimationCallback,
            OnConnectionFailedListener,
            LocationCallbacks,
            LocationListener,
            ViewPager.OnPageChangeListener,
            TabSelectionListener,
            DayFilterProvider {
    public static final int INITIAL_TAB = 0;

    public ActivityBinding binding;
    public AppBarLayout appBarLayout;
    public Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public FloatingActionButton floatingButton;
    public LinearLayout summaryLayout;
    public FrameLayout loadingView;
    public ImageView logoImage;
    public FrameLayout logoContainer;
    /**
     * Each toggle's active flag is the only record of the selection; countSelectedDays,
     * buildSelectedDaysKey, isTodaySelected and the onPause analytics all read these seven views.
     */
    public DayTextView mondayText;
    public DayTextView tuesdayText;
    public DayTextView wednesdayText;
    public DayTextView thursdayText;
    public DayTextView fridayText;
    public DayTextView saturdayText;
    public DayTextView sundayText;
    /**
     * Stays null until setupPager runs; refreshPage dereferences it, so no refresh may happen
     * before setupPager.
     */
    public TabPagerAdapter pagerAdapter;
    /**
     * Set to null in onCreate and only read by refreshPage, which copies it into the page's query.
     */
    public String searchQuery;
    /**
     * Set true at the end of onResume and cleared by onDayPicked.
     */
    public boolean resumed;
    /**
     * True after onCreate; the first onPageScrolled callback reloads its page and clears it, so
     * this happens once per activity instance.
     */
    public boolean scrollPending;
    /**
     * Set by onActivityResult for request 102 and consumed in onResume, which reloads the current
     * page once.
     */
    public boolean resultPending;
    /**
     * Raised by onLocationChanged when no fix is stored yet, then cleared on the same call after
     * refreshing.
     */
    public boolean awaitingLocation;
    /**
     * Reset to true in onCreate and onStop and set false only by a non-OK result for request 102;
     * while false, startLocationUpdates skips the settings check.
     */
    public boolean locationPermitted;
    /**
     * Re-read from the "location_active" preference on each connected start; onPause removes the
     * listener only when the last value read was true.
     */
    public boolean locationActive;
    public LocationClient locationClient;
    public LocationRequest locationRequest;
    public ProgressAnimator progressAnimator;

    /**
     * Marks a start requested while the client was disconnected; cleared in onCreate and onPause,
     * and consumed by resumePendingLocation.
     */
    public boolean pendingLocationStart;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request 102 is handled here. RESULT_OK keeps location permitted, while any other
        // code, such as a cancel, blocks the settings check until onStop resets the flag. The
        // reload waits for onResume through resultPending.
        if (requestCode != 102) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        locationPermitted = resultCode == Activity.RESULT_OK;
        resultPending = true;
    }

    /**
     * Builds a comma-separated key from day numbers, 1 for Monday through 7 for Sunday, in
     * ascending order, or returns null when no day is active. For example, Monday, Wednesday and
     * Sunday give "1", then "1,3", then "1,3,7".
     */
    public final String buildSelectedDaysKey() {
        String key = null;
        if (mondayText.active) {
            // Monday passes null, so it always starts a fresh key.
            key = joinDayKey(1, null);
        }
        if (tuesdayText.active) {
            key = joinDayKey(2, key);
        }
        if (wednesdayText.active) {
            key = joinDayKey(3, key);
        }
        if (thursdayText.active) {
            key = joinDayKey(4, key);
        }
        if (fridayText.active) {
            key = joinDayKey(5, key);
        }
        if (saturdayText.active) {
            key = joinDayKey(6, key);
        }
        if (sundayText.active) {
            key = joinDayKey(7, key);
        }
        return key;
    }

    /**
     * Flips the toggle, then styles it from the new state: a pink background with white text when
     * active, the plain background with primary text otherwise. The current page reloads even when
     * the view is not a DayTextView.
     */
    public void changeBackground(View view) {
        if (view instanceof DayTextView) {
            DayTextView dayTextView = (DayTextView) view;
            dayTextView.setActive(!dayTextView.active);

            int res = dayTextView.active ? R.drawable.textviewpink : R.drawable.textview;
            dayTextView.setBackgroundResource(res);
            res = dayTextView.active ? R.color.white : R.color.primary;
            dayTextView.setTextColor(getResources().getColor(res));
        }

        refreshPage(viewPager.getCurrentItem(), true);
    }

    /**
     * Returns false and shows a toast only when clicked is true and at most one day is active.
     * With only Friday active, a click gives false; with clicked false the result is true whatever
     * the selection.
     */
    public static boolean validateTabCount(BaseTabActivity self, boolean clicked) {
        if (!clicked) {
            return true;
        }

        if (self.countSelectedDays() <= 1) {
            Toast.makeText(self.getApplicationContext(), R.string.you_must_select, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Stops the loading animation started around the logo.
     */
    public final void refreshHighlighter() {
        progressAnimator.stop();
    }

    /**
     * Maps today's weekday from the device calendar to its toggle. DAY_OF_WEEK has seven values
     * and six are matched, so the default branch is reached only on Sunday.
     */
    public final boolean isTodaySelected() {
        switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY: {
                return mondayText.active;
            }

            case Calendar.TUESDAY: {
                return tuesdayText.active;
            }

            case Calendar.WEDNESDAY: {
                return wednesdayText.active;
            }

            case Calendar.THURSDAY: {
                return thursdayText.active;
            }

            case Calendar.FRIDAY: {
                return fridayText.active;
            }

            case Calendar.SATURDAY: {
                return saturdayText.active;
            }

            default: {
                return sundayText.active;
            }
        }
    }

    @Override
    public void onPause() {
        // Updates are removed only if locationActive was true at the last connected start.
        super.onPause();

        if (locationActive) {
            LocationHelper.removeLocationListener(locationClient, this);
        }
        // A start still waiting for the connection is dropped; onResume starts again.
        pendingLocationStart = false;

        // The analytics event is sent only while the day row is visible.
        if (summaryLayout.getVisibility() == View.VISIBLE) {
            int checked = countSelectedDays();
            // Worked cases: seven days give "full", none gives "empty", and only today's day gives
            // "today".
            if (checked == 7) {
                trackEvent("full");
            } else if (checked == 0) {
                trackEvent("empty");
            } else if (checked == 1 && isTodaySelected()) {
                trackEvent("today");
            } else if (checked == 1 || checked == 2 && sundayText.active && saturdayText.active) {
                if (checked == 2) {
                    trackEvent("weekend");
                    return;
                }

                if (isTodaySelected()) {
                    trackEvent("todayPlus");
                } else {
                    trackEvent("notToday");
                }
            } else {
                // Any other mix gives "todayPlus" if today is among the days. For example, Monday
                // and Tuesday on a Monday give "todayPlus", and the same days on a Friday give
                // "notToday".
                if (isTodaySelected()) {
                    trackEvent("todayPlus");
                } else {
                    trackEvent("notToday");
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated without attaching and then added by hand, so contentRoot receives
        // exactly one child here.
        View view = getLayoutInflater().inflate(R.layout.activity_base_tab, contentRoot, false);
        contentRoot.addView(view);

        // Binds the inflated layout view by view; a missing view leads to the throw below
        int missingId;
        // missingId is updated before each lookup, so when a lookup fails the exception names the
        // exact id that was absent.
        bind:
        {
            missingId = R.id.base_tab_content;
            View contentView = ViewBindings.findChildViewById(view, missingId);
            if (contentView == null) {
                break bind;
            }
            RelativeLayout contentLayout = (RelativeLayout) contentView;

            missingId = R.id.base_tab_pager;
            ViewPager pager = ViewBindings.findChildViewById(contentView, missingId);
            if (pager == null) {
                break bind;
            }
            missingId = R.id.friday_text;
            DayTextView fridayView = ViewBindings.findChildViewById(contentView, missingId);
            if (fridayView == null) {
                break bind;
            }
            missingId = R.id.friday_container;
            FrameLayout fridayBox = ViewBindings.findChildViewById(contentView, missingId);
            if (fridayBox == null) {
                break bind;
            }
            missingId = R.id.monday_text;
            DayTextView mondayView = ViewBindings.findChildViewById(contentView, missingId);
            if (mondayView == null) {
                break bind;
            }
            missingId = R.id.monday_container;
            FrameLayout mondayBox = ViewBindings.findChildViewById(contentView, missingId);
            if (mondayBox == null) {
                break bind;
            }
            missingId = R.id.saturday_text;
            DayTextView saturdayView = ViewBindings.findChildViewById(contentView, missingId);
            if (saturdayView == null) {
                break bind;
            }
            missingId = R.id.saturday_container;
            FrameLayout saturdayBox = ViewBindings.findChildViewById(contentView, missingId);
            if (saturdayBox == null) {
                break bind;
            }
            missingId = R.id.sunday_text;
            DayTextView sundayView = ViewBindings.findChildViewById(contentView, missingId);
            if (sundayView == null) {
                break bind;
            }
            missingId = R.id.sunday_container;
            FrameLayout sundayBox = ViewBindings.findChildViewById(contentView, missingId);
            if (sundayBox == null) {
                break bind;
            }
            missingId = R.id.thursday_text;
            DayTextView thursdayView = ViewBindings.findChildViewById(contentView, missingId);
            if (thursdayView == null) {
                break bind;
            }
            missingId = R.id.thursday_container;
            FrameLayout thursdayBox = ViewBindings.findChildViewById(contentView, missingId);
            if (thursdayBox == null) {
                break bind;
            }
            missingId = R.id.tuesday_text;
            DayTextView tuesdayView = ViewBindings.findChildViewById(contentView, missingId);
            if (tuesdayView == null) {
                break bind;
            }
            missingId = R.id.tuesday_container;
            FrameLayout tuesdayBox = ViewBindings.findChildViewById(contentView, missingId);
            if (tuesdayBox == null) {
                break bind;
            }
            missingId = R.id.wednesday_text;
            DayTextView wednesdayView = ViewBindings.findChildViewById(contentView, missingId);
            if (wednesdayView == null) {
                break bind;
            }
            missingId = R.id.wednesday_container;
            FrameLayout wednesdayBox = ViewBindings.findChildViewById(contentView, missingId);
            if (wednesdayBox == null) {
                break bind;
            }
            missingId = R.id.weekday_row;
            LinearLayout summary = ViewBindings.findChildViewById(contentView, missingId);
            if (summary == null) {
                break bind;
            }
            // Views from the day row are looked up under contentView. The button, tabs,
            // logo bar and app bar are looked up from the root view.
            ContentBinding contentBinding = new ContentBinding(contentLayout, pager, fridayView, fridayBox,
                    mondayView, mondayBox, saturdayView, saturdayBox, sundayView, sundayBox, thursdayView,
                    thursdayBox, tuesdayView, tuesdayBox, wednesdayView, wednesdayBox, summary);

            missingId = R.id.base_tab_search_button;
            FloatingActionButton fab = ViewBindings.findChildViewById(view, missingId);
            if (fab == null) {
                break bind;
            }
            missingId = R.id.base_tab_tabs;
            TabLayout tabs = ViewBindings.findChildViewById(view, missingId);
            if (tabs == null) {
                break bind;
            }
            missingId = R.id.base_tab_app_bar_logo;
            View appBarLogoView = ViewBindings.findChildViewById(view, missingId);
            if (appBarLogoView == null) {
                break bind;
            }
            // The logo bar is an included layout, so it gets its own binding from the found root.
            AppBarLogoBinding appBarLogo = AppBarLogoBinding.bind(appBarLogoView);
            missingId = R.id.base_tab_app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(view, missingId);
            if (appBar == null) {
                break bind;
            }
            binding = new ActivityBinding((CoordinatorLayout) view, contentBinding, fab, tabs, appBarLogo, appBar);

            // headerView comes from the app bar binding and is set before any listener can fire.
            headerView = appBarLogo.headerView;

            // The TabClickListener index selects the action. The refresh button uses 0, the logo
            // uses 1, and the day containers use 2 through 8 from Monday to Sunday.
            appBarLogo.refreshButton.setOnClickListener(new TabClickListener(this, 0));
            // The binding's views are copied into the public fields that the other methods use.
            appBarLayout = binding.appBar;

            appBarLogo = binding.appBarLogo;
            ContentBinding content = binding.content;

            toolbar = appBarLogo.toolbar;
            viewPager = content.pager;
            tabLayout = binding.tabLayout;
            floatingButton = binding.floatingButton;
            summaryLayout = content.summaryLayout;
            loadingView = appBarLogo.loadingView;
            logoImage = appBarLogo.logoImage;
            logoContainer = appBarLogo.logoContainer;
            mondayText = content.mondayText;
            tuesdayText = content.tuesdayText;
            wednesdayText = content.wednesdayText;
            thursdayText = content.thursdayText;
            fridayText = content.fridayText;
            saturdayText = content.saturdayText;
            sundayText = content.sundayText;

            logoImage.setOnClickListener(new TabClickListener(this, 1));

            binding.content.mondayContainer.setOnClickListener(new TabClickListener(this, 2));
            binding.content.tuesdayContainer.setOnClickListener(new TabClickListener(this, 3));
            binding.content.wednesdayContainer.setOnClickListener(new TabClickListener(this, 4));
            binding.content.thursdayContainer.setOnClickListener(new TabClickListener(this, 5));
            binding.content.fridayContainer.setOnClickListener(new TabClickListener(this, 6));
            binding.content.saturdayContainer.setOnClickListener(new TabClickListener(this, 7));
            binding.content.sundayContainer.setOnClickListener(new TabClickListener(this, 8));

            // Starting state: the first scroll callback loads a page, no search text is set, and
            // location is allowed to run the settings check.
            scrollPending = true;
            searchQuery = null;
            awaitingLocation = false;
            locationPermitted = true;

            // The loader gets 30 dp converted to pixels and this activity as its callback, which
            // lands in onProgressFinished.
            progressAnimator = new ProgressAnimator(getApplicationContext(), loadingView, ConfigHolder.dpToPx(getApplicationContext(), 30), this);

            setSupportActionBar(toolbar);
            // The home-up, title and logo margin are applied only when an action bar was
            // actually installed.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                setNavigationToolbar(toolbar);
                ConfigHolder.setCenteredMargin(getApplicationContext(), logoContainer);
            }

            // The tabs follow the pager, which still has no adapter until setupPager runs.
            tabLayout.setupWithViewPager(viewPager);

            pendingLocationStart = false;

            // The client and request are built once per activity instance; connecting waits for
            // startLocationUpdates.
            locationClient = LocationHelper.createGoogleApiClient(this, this, this);
            locationRequest = LocationHelper.createLocationRequest();
            return;
        }
        // Reached only after a break; the message names the missing view by resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Counts active toggles, from 0 to 7.
     */
    public final int countSelectedDays() {
        int selected = 0;
        if (mondayText.active) {
            selected++;
        }
        if (tuesdayText.active) {
            selected++;
        }
        if (wednesdayText.active) {
            selected++;
        }
        if (thursdayText.active) {
            selected++;
        }
        if (fridayText.active) {
            selected++;
        }
        if (saturdayText.active) {
            selected++;
        }
        if (sundayText.active) {
            selected++;
        }
        return selected;
    }

    @Override
    public final void onDayPicked(int day) {
        resumed = false;
        refreshPage(day, true);
    }

    /**
     * Appends one day to a key, or starts a key when input is null. For example, (5, "1,3") gives
     * "1,3,5" and (2, null) gives "2".
     */
    public static String joinDayKey(int day, String input) {
        if (input != null) {
            return input + "," + day;
        } else {
            return String.valueOf(day);
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        AppState state = AppState.instance;
        // A null location in AppState means no fix has been stored yet. The flag set here makes
        // the first fix refresh the visible page. Later fixes only overwrite state.lastLocation and do
        // not refresh.
        if (state.lastLocation == null) {
            awaitingLocation = true;
        }

        String tag = LocationHelper.TAG;
        // Each fix overwrites the stored location, whether or not a refresh follows.
        state.lastLocation = location;
        if (awaitingLocation) {
            awaitingLocation = false;
            // The first fix refreshes with reloadData false, unlike the day and page paths, which
            // pass true.
            refreshPage(viewPager.getCurrentItem(), false);
        }
    }

    /**
     * Resetting here means a refused result suppresses the settings check only until the activity
     * stops.
     */
    @Override
    public final void onStop() {
        super.onStop();
        locationPermitted = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The reload happens before location starts, so the page reflects the returned result
        // first.
        if (resultPending) {
            resultPending = false;
            refreshPage(viewPager.getCurrentItem(), true);
        }
        resumed = true;
        startLocationUpdates();
    }


    /**
     * Does nothing if the adapter has no fragment at this position yet. In SearchActivity it loads
     * nothing until searchQuery is set. The category is read from the page's preferences, and -1
     * is used when none is stored.
     */
    public final void refreshPage(int position, boolean reloadData) {
        // Only a page the adapter has already cached is refreshed; the caller's position must
        // match the adapter's indexing.
        OffersFragment page = pagerAdapter.getCachedFragment(position);
        if (page == null) {
            return;
        }

        if (!(this instanceof SearchActivity)) {
            // The category is re-read on each refresh, so a stored change applies on the next
            // refresh.
            page.categoryId = page.preferences.getLong("category_id", -1L);
            page.loadOffers(reloadData);
        } else if (searchQuery != null) {
            page.query = searchQuery;
            page.categoryId = page.preferences.getLong("category_id", -1L);
            page.loadOffers(reloadData);
        }
    }

    /**
     * Showing the button also installs a new click listener with index 4 each time; hiding leaves
     * the old listener in place.
     */
    public final void setAddButtonVisible(boolean visible) {
        if (visible) {
            floatingButton.show();
            floatingButton.setOnClickListener(new ButtonClickListener(4, this));
        } else {
            floatingButton.hide();
        }
    }

    /**
     * The adapter is set before the position, and this activity starts listening only afterwards,
     * so the initial setCurrentItem is not routed through onPageSelected here.
     */
    public final void setupPager(TabPagerAdapter adapter, int currentPage) {
        pagerAdapter = adapter;
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPage);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public final void onPageScrolled(int position, float poffset, int positionOffsetPixels) {
        // The pager's offset lies in [0, 1), so the cast truncates it to 0 on every call. For
        // example, 0.4 becomes 0, which makes the first scroll event trigger the refresh.
        if (scrollPending && (int)poffset == 0) {
            scrollPending = false;
            refreshPage(position, true);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) { }

    /**
     * Selecting a page is treated like picking a day, reloading the new position.
     */
    @Override
    public final void onPageSelected(int position) { onDayPicked(position); }

    /**
     * Called when the loader animation finishes; it swaps the loading view back to the logo.
     */
    @Override
    public final void onProgressFinished() {
        logoImage.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Does nothing when gone is true; otherwise it sends a "Weekday" event with action "select"
     * and val as the label to the default tracker.
     */
    public final void trackSelectEvent(String val, boolean gone) {
        if (gone) {
            return;
        }
        EventBuilder builder = new EventBuilder(1);
        builder.set("&ec", "Weekday");
        builder.set("&ea", "select");
        builder.set("&el", val);
        final AnalyticsTracker tracker = Analytics.getDefaultTracker(getApplicationContext());
        tracker.send((builder).build());
    }

    /**
     * Sends a "Weekday" event with action "event" and the category string as its label; onPause
     * uses it for the selection summary.
     */
    public final void trackEvent(String category) {
        final AnalyticsTracker tracker = Analytics.getDefaultTracker(getApplicationContext());
        final EventBuilder builder = new EventBuilder(1);
        builder.set("&ec", "Weekday");
        builder.set("&ea", "event");
        builder.set("&el", category);
        tracker.send((builder).build());
    }

    @Override
    public final void resumePendingLocation(Bundle bundle) {
        if (pendingLocationStart) {
            pendingLocationStart = false;
            startLocationUpdates();
        }
    }

    /**
     * When disconnected, it only flags and connects, and the real start runs later in
     * resumePendingLocation. When connected, it re-reads the preference, and the settings check
     * runs only if the preference is true and locationPermitted is still true.
     */
    public final void startLocationUpdates() {
        if (!locationClient.isConnected()) {
            pendingLocationStart = true;
            locationClient.connect();
        } else {
            locationActive = preferences.getBoolean("location_active", false);
            if (locationActive && locationPermitted) {
                LocationHelper.checkLocationSettings(locationClient, this, this, locationRequest);
            }
        }
    }

    @Override
    public final void onLocationEvent(ConnectionResult event) {
        LocationHelper.logConnectionFailure(event);
    }
}
