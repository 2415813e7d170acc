/*
 * Tests the offer lists of a signed-in user: the tabbed offer screen, search, new offers, profile,
 * category choice, drawer and sign-out, each against the API server started by AppTestCase.
 * Instead of the app's API client, call talks to the server over plain HTTP, and signIn uses it to
 * get a token and store it with a category in the preferences the app reads. open builds a screen
 * through its lifecycle and then lays it out at a fixed size, because the lists make no rows
 * before a layout pass. shown waits for a tab's page to hold content and returns its offer ids,
 * which the tests compare with the server data's expected order.
 */
package is.dorrezo.einkaklubburinn;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.CategoryActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.MapActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.NewOfferActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferDetailActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.PhoneActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.ProfileActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.SearchActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.TermsActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.base.BaseTabActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;

import offerlist.OffersFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import state.AppState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The offer lists of a signed-in user, against the server stand-in's data.
 */
public class OfferListsTest extends AppTestCase {
    static final String PHONE = "5558008";

    /**
     * Sends one request with the stored token; with no token the header is just "Bearer ". The
     * body, if any, goes as UTF-8 JSON.
     */
    static String call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + preferences().getString("ek_token", ""));
        if (json != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The "\\A" delimiter reads the whole body as one token; an empty body has no token and
        // gives "". HttpURLConnection throws on an error status here, which fails the calling
        // test.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    /** Signs in as a customer and keeps the token and a chosen category, as the app does. */
    static void signIn(long categoryId, boolean dayFilter) throws Exception {
        // The guid is cut out of the JSON with a regex; if the pattern doesn't match, replaceAll
        // leaves the whole body, and since ".*" stops at line breaks this needs a one-line answer.
        String guid = call("POST", "users/sms", "{\"phone\": " + PHONE + "}").replaceAll(".*\"guid\":\"([^\"]+)\".*", "$1");
        String answer = call("POST", "users/validate", "{\"guid\": \"" + guid + "\", \"smsCode\": \"" + server.lastSmsCode(PHONE) + "\"}");
        // The tests pass -1 as the category id for a user who has not chosen one yet.
        preferences().edit().putString("ek_token", answer.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1"))
                .putLong("category_id", categoryId).putString("category_name", "Flokkur")
                .putBoolean("category_day_filter", dayFilter).commit();
        // Clears any location fix an earlier test left in the shared AppState.
        AppState.instance.lastLocation = null;
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup takes the activity through create, start and resume before the layout pass.
        return layout(Robolectric.buildActivity(screen).setup().get());
    }

    /** A layout pass, which the lists need to make their rows. */
    static <T extends Activity> T layout(T activity) {
        View decor = activity.getWindow().getDecorView();
        // A fixed 1080 by 1920 pixel window with EXACTLY specs, so the RecyclerViews get a real
        // height and bind their first rows.
        decor.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return activity;
    }

    /** The ids of the offers a tab's list holds (month headers as 0), once it holds some. */
    static List<Long> shown(BaseTabActivity activity, int tab) {
        waitUntil("tab " + tab + "'s offers", () -> {
            // The pager creates pages lazily, so a tab's fragment can still be null until it is
            // selected or built.
            OffersFragment page = activity.pagerAdapter.getCachedFragment(tab);
            return page != null && page.adapter.getContentCount() > 0;
        });
        List<Long> ids = new ArrayList<>();
        for (Object item : activity.pagerAdapter.getCachedFragment(tab).adapter.items) {
            // Null entries in the adapter's items are skipped; headers become 0 so the list keeps
            // their position.
            if (item != null) {
                ids.add(((Offer) item).isHeader() ? 0 : ((Offer) item).getId());
            }
        }
        return ids;
    }

    /** Lets the loading animation's last cycle play out. */
    static void settle() {
        // Advances the main looper's clock by two seconds and runs all that falls due, instead of
        // waiting in real time.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static List<Long> ids(long... ids) {
        List<Long> list = new ArrayList<>();
        for (long id : ids) {
            list.add(id);
        }
        return list;
    }

    @Test
    public void eachTabShowsTheCategorysOffersOfItsUse() throws Exception {
        signIn(1, false);
        OfferActivity activity = open(OfferActivity.class);
        // Tab 1 lists all of category 1's offers, tab 0 the multi-use ones and tab 2 the
        // single-use ones, as the search test's tab titles show.
        assertEquals(ids(105, 102, 101, 103), shown(activity, 1));
        activity.tabLayout.getTabAt(0).select();
        assertEquals(ids(101, 103), shown(activity, 0));
        activity.tabLayout.getTabAt(2).select();
        assertEquals(ids(105, 102), shown(activity, 2));
        settle();
        assertEquals(View.GONE, activity.loadingView.getVisibility());

        // Position 1 of the single-use tab is offer 102, after 105; the layout pass is needed
        // again so that its row exists.
        layout(activity).pagerAdapter.getCachedFragment(2).recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(OfferDetailActivity.class, nextActivity(activity));
        assertEquals(102, AppState.instance.selectedOffer.getId());
    }

    @Test
    public void theBarShowsItsIconAndMenuLightTheTabTitlesReadableAndTheButtonAMagnifier() throws Exception {
        signIn(1, false);
        OfferActivity activity = open(OfferActivity.class);
        int bar = ContextCompat.getColor(activity, R.color.primary);
        // Child 1 of the toolbar is taken to be its menu view, whose first child is the text of
        // the first menu item.
        ActionMenuView menu = (ActionMenuView) activity.toolbar.getChildAt(1);
        // 4.5 is the WCAG contrast ratio for normal text, checked against the bar's primary
        // colour.
        assertTrue(ColorUtils.calculateContrast(((DrawerArrowDrawable) activity.toolbar.getNavigationIcon()).getColor(), bar) > 4.5);
        assertTrue(ColorUtils.calculateContrast(((TextView) menu.getChildAt(0)).getCurrentTextColor(), bar) > 4.5);
        int[] titles = new int[3];
        for (int i = 0; i < 3; i++) {
            // Child 1 of each tab's view is its title text view.
            titles[i] = ((TextView) ((ViewGroup) activity.tabLayout.getTabAt(i).view).getChildAt(1)).getCurrentTextColor();
            assertTrue(ColorUtils.calculateContrast(titles[i], Color.WHITE) > 4.5);
        }
        // The unselected tabs 0 and 2 share one colour, and the selected tab 1 has another, each
        // readable on white.
        assertEquals(titles[0], titles[2]);
        assertNotEquals(titles[0], titles[1]);
        assertEquals(R.drawable.abc_ic_search_api_material, Shadows.shadowOf(activity.floatingButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void scrollingToTheEndAddsTheNextPageAndAnEmptyTabSaysSo() throws Exception {
        // Category 5 holds 22 offers, ids 222 down to 201, so the first page shows 20 and the
        // second adds the last 2.
        signIn(5, false);
        OfferActivity activity = open(OfferActivity.class);
        assertEquals(20, shown(activity, 1).size());
        RecyclerView list = activity.pagerAdapter.getCachedFragment(1).recyclerView;
        // Scrolling far beyond the end reaches the last row, which makes the list request the next
        // page.
        list.scrollBy(0, 100000);
        waitUntil("the next page", () -> activity.pagerAdapter.getCachedFragment(1).adapter.getContentCount() > 20);
        List<Long> all = new ArrayList<>();
        for (long id = 222; id > 200; id--) {
            all.add(id);
        }
        assertEquals(all, shown(activity, 1));

        activity.tabLayout.getTabAt(2).select();
        // Category 5 has no single-use offers, so tab 2 shows its empty view with the no-offers
        // text.
        waitUntil("no single-use offers", () -> activity.pagerAdapter.getCachedFragment(2).emptyView.isShown());
        assertEquals(activity.getString(R.string.no_offers), activity.pagerAdapter.getCachedFragment(2).emptyView.getText().toString());
    }

    @Test
    public void theLastWeekdayCannotBeUnticked() throws Exception {
        // The day filter is on, and the key starts as today alone.
        signIn(1, true);
        OfferActivity activity = open(OfferActivity.class);
        shown(activity, 1);
        View[] days = {activity.binding.content.mondayContainer, activity.binding.content.tuesdayContainer,
                activity.binding.content.wednesdayContainer, activity.binding.content.thursdayContainer,
                activity.binding.content.fridayContainer, activity.binding.content.saturdayContainer,
                activity.binding.content.sundayContainer};
        // Turns Calendar's Sunday-first 1 to 7 into a Monday-first 0 to 6 index: Wednesday is 4,
        // and (4 + 5) % 7 = 2, so the key is "3".
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        assertEquals(String.valueOf(today + 1), activity.buildSelectedDaysKey());
        // Ticking tomorrow first, then unticking today, leaves tomorrow as the only day: on a
        // Wednesday the key becomes "4".
        days[(today + 1) % 7].performClick();
        days[today].performClick();
        assertEquals(String.valueOf((today + 1) % 7 + 1), activity.buildSelectedDaysKey());
        // Unticking the last ticked day is refused: the key stays and a toast says a day must be
        // chosen.
        days[(today + 1) % 7].performClick();
        assertEquals(String.valueOf((today + 1) % 7 + 1), activity.buildSelectedDaysKey());
        assertEquals(activity.getString(R.string.you_must_select), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoCategoryTheChosenOneIsSaved() throws Exception {
        signIn(-1, false);
        OfferActivity offers = open(OfferActivity.class);
        // With category -1 the offer screen starts the category screen for a result; Robolectric
        // only records the start, so the test opens that screen itself.
        waitUntil("the category screen", () -> offers.resultPending);
        assertEquals(CategoryActivity.class, nextActivity(offers));
        CategoryActivity activity = open(CategoryActivity.class);
        waitUntil("the categories", () -> activity.categoryAdapter.getItemCount() == 5);
        // A layout pass on the list alone is enough for it to create the rows clicked below.
        activity.recyclerView.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        activity.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Position 2 is the third category, saved with id 3 and its name.
        assertEquals(3, preferences().getLong("category_id", -1));
        assertEquals("Verslun", preferences().getString("category_name", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLocationFilterGetsFixesAgainWhenTheCategoryScreenComesBack() throws Exception {
        signIn(1, false);
        // The location filter is on and the permission granted, so the category screen asks for
        // fixes when it resumes.
        preferences().edit().putBoolean("location_active", true).commit();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<CategoryActivity> screen = Robolectric.buildActivity(CategoryActivity.class).setup();
        // Pausing and resuming is the return to this screen the test is about; the fix must still
        // arrive after it.
        screen.pause().resume();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(64.14);
        fix.setLongitude(-21.94);
        fix.setTime(System.currentTimeMillis());
        // The shadow LocationManager delivers the fix to the listeners registered at that point.
        Shadows.shadowOf((LocationManager) screen.get().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The fix the screen received ends up in the shared AppState.
        assertEquals(fix, AppState.instance.lastLocation);
    }

    @Test
    public void searchingAWordShowsItsOffersAndCounts() throws Exception {
        signIn(1, false);
        SearchActivity activity = open(SearchActivity.class);
        SearchView search = (SearchView) activity.toolbar.getMenu().findItem(R.id.search).getActionView();
        // submit is true, so the query is run at once as if the user pressed search.
        search.setQuery("kaffi", true);
        assertEquals(ids(102, 101, 103), shown(activity, 1));
        // Each tab title carries its count of matches: 2 multi-use plus 1 single-use make the 3 in
        // All.
        assertEquals("Multi-use (2)", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("All (3)", activity.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Single-use (1)", activity.tabLayout.getTabAt(2).getText().toString());
        activity.tabLayout.getTabAt(2).select();  // each tab keeps the query's results
        assertEquals(ids(102), shown(activity, 2));
        activity.tabLayout.getTabAt(0).select();
        assertEquals(ids(101, 103), shown(activity, 0));
        assertEquals("kaffi", search.getQuery().toString());

        // A word with no matches shows the no-result text on the All tab.
        search.setQuery("hvalaskoðun", true);
        OffersFragment page = activity.pagerAdapter.getCachedFragment(1);
        waitUntil("no result", () -> page.emptyView.isShown());
        assertEquals(activity.getString(R.string.search_no_result), page.emptyView.getText().toString());
    }

    @Test
    public void newOffersListsTheLatestAndClearsTheBadge() throws Exception {
        signIn(1, false);
        // Registers one receiver for the badge action in the shadow package manager, so a query
        // for that intent resolves to a launcher entry.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "launcher";
        launcher.activityInfo.name = "launcher.BadgeReceiver";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);
        NewOfferActivity activity = open(NewOfferActivity.class);
        waitUntil("the latest offers", () -> activity.adapter.getItemCount() > 0);
        List<Long> shown = new ArrayList<>();
        for (Object offer : activity.adapter.items) {
            shown.add(((Offer) offer).getId());
        }
        // The latest offers of all categories, not only category 1, in the order the server
        // returns them.
        assertEquals(ids(105, 102, 111, 108, 110, 107, 101, 112, 103, 104), shown);
        settle();
        assertEquals(View.GONE, activity.progressContainer.getVisibility());
        boolean cleared = false;
        for (Intent sent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // One broadcast of the badge action with a count of 0 among all those sent is enough.
            cleared |= sent.getAction().endsWith("BADGE_COUNT_UPDATE") && sent.getIntExtra("badge_count", -1) == 0;
        }
        assertTrue(cleared);
    }

    @Test
    public void theProfileShowsFavouritesAndUsedOffersByMonth() throws Exception {
        signIn(1, false);
        // A favourite and a use are recorded straight on the server before the profile opens, so
        // its tabs have content to load.
        call("POST", "users/favorites/104", null);
        call("GET", "offers/use?id=107", null);
        ProfileActivity activity = open(ProfileActivity.class);
        assertEquals(ids(104), shown(activity, 0));
        activity.tabLayout.getTabAt(1).select();
        List<Long> used = shown(activity, 1);
        // The used tab starts with a month header, shown as 0, before the offers of that month.
        assertEquals(0L, (long) used.get(0));
        assertTrue(used.contains(107L));
    }

    @Test
    public void theDrawerOpensEachScreen() throws Exception {
        signIn(1, false);
        ActivityController<NewOfferActivity> screen = Robolectric.buildActivity(NewOfferActivity.class).setup();
        NewOfferActivity activity = layout(screen.get());
        // The drawer items in the order tried; opening the current screen's own item is expected
        // to start nothing, hence the null below.
        int[] items = {R.id.nav_map, R.id.nav_new_offers, R.id.nav_profile, R.id.nav_terms, R.id.nav_offers};
        List<Class<?>> opened = new ArrayList<>();
        for (int item : items) {
            activity.navigationView.getMenu().performIdentifierAction(item, 0);
            opened.add(nextActivity(activity));
            // Pausing and resuming brings the screen back, and its own item must be checked again
            // each time.
            screen.pause().resume();  // back from the screen opened: its own item is the current one
            assertEquals(R.id.nav_new_offers, activity.navigationView.getCheckedItem().getItemId());
        }
        assertEquals(Arrays.asList(MapActivity.class, null, ProfileActivity.class,
                TermsActivity.class, OfferActivity.class), opened);
        // After the five drawer items the screen is expected to be finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRevokedTokenSignsOut() throws Exception {
        signIn(1, false);
        // The push flag is set only so the test can see sign-out reset it.
        preferences().edit().putString("ek_token", "revoked").putBoolean("ek_push_token_sent", true).commit();
        OfferActivity activity = open(OfferActivity.class);
        waitUntil("the sign-out", activity::isFinishing);
        assertEquals(PhoneActivity.class, nextActivity(activity));
        assertNull(preferences().getString("ek_token", null));
        // Sign-out also resets the stored category to -1, the no-category value the category test
        // relies on.
        assertEquals(-1, preferences().getLong("category_id", 0));
        assertFalse(preferences().getBoolean("ek_push_token_sent", true));
    }
}
