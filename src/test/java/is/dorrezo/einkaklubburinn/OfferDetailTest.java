/*
 * Drives the signed-in offer detail screen and the store map under Robolectric, against the API
 * server started by AppTestCase. Before each test, signIn asks the server for an SMS code,
 * validates it to get a token, and stores the bare token where the app reads it, so the screens
 * and the test's own direct API calls act as the same user. Each test hands an Offer to the screen
 * through AppState.instance.selectedOffer and reads the presenter's step field to see which state
 * the screen is in. The activation test swaps RxJava's schedulers, and resetSchedulers undoes that
 * after every test.
 */
package is.dorrezo.einkaklubburinn;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.fragment.StorePickerDialog;

import com.google.gson.Gson;

import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.domain.request.SmsRequest;
import is.dorrezo.einkaklubburinn.domain.request.ValidateRequest;
import is.dorrezo.einkaklubburinn.domain.response.OffersResponse;
import is.dorrezo.einkaklubburinn.network.ApiDescription;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.OfferDetailPresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.MapActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferDetailActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.PhoneActivity;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mapsapi.GoogleMapDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import state.AppState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Signed in: the offer detail screen (activation and its countdown, refusals, a revoked token,
 * the favourite, the website link) and the store map.
 */
public class OfferDetailTest extends AppTestCase {
    /**
     * Each test class signs in with its own number, so the server's lastSmsCode lookup gets this
     * class's code.
     */
    static final String PHONE = "5559009";

    /**
     * The app's own Retrofit-style API from its component, used to sign in and to check or change
     * server state behind the screens' backs.
     */
    ApiDescription api;
    /**
     * Kept with its "Bearer " prefix, ready to pass as the authorization argument.
     */
    String token;

    @Before
    public void signIn() {
        api = (ApiDescription) AndroidApplication.appComponent.apiProvider.get();
        // The request takes the phone as an int, so the string is parsed; the guid from the answer
        // ties the code check to this request.
        String guid = api.sms(new SmsRequest(Integer.parseInt(PHONE), null)).toBlocking().first().body().getGuid();
        token = "Bearer " + api.validate(new ValidateRequest(guid, server.lastSmsCode(PHONE))).toBlocking().first().body().getToken();
        // substring(7) drops the 7 characters of "Bearer ", because the app stores only the bare
        // token under "ek_token".
        preferences().edit().putString("ek_token", token.substring(7)).commit();
        // AppState.instance is one shared object, so each test resets the fields it relies on.
        AppState.instance.paused = false;
    }

    @After
    public void resetSchedulers() {
        // Removes any scheduler hooks a test installed, so the test clock and immediate scheduler
        // don't leak into the next test.
        RxJavaHooks.reset();
    }

    Offer offer(long id) {
        // The by-id answer carries a list, and the first entry is the requested offer; it is
        // fetched fresh each call, so it reflects activations made since.
        return (Offer) api.getOfferById(token, id).toBlocking().first().body().getOffers().get(0);
    }

    List<Long> favouriteIds() {
        List<Long> ids = new ArrayList<>();
        // Reads the favourites from the server itself, not from the screen, so the tests check
        // what was actually stored.
        for (Offer offer : api.getFavouriteOffers(token, 20, 0).toBlocking().first().body()) {
            ids.add(offer.getId());
        }
        return ids;
    }

    static OfferDetailActivity open(Offer offer) {
        // The screen is built without intent extras; it takes its offer from selectedOffer, so
        // this has to be set first.
        AppState.instance.selectedOffer = offer;
        return Robolectric.buildActivity(OfferDetailActivity.class).setup().get();
    }

    static int step(OfferDetailActivity activity) {
        // Values these tests rely on: 1 ready to activate, 2 counting down, 3 countdown finished,
        // 4 already used, 5 not usable today.
        return ((OfferDetailPresenterImpl) activity.presenter).step;
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activatingCountsTheOffersMinutesDownToTheResult() {
        // The countdown ticks on the computation scheduler: a test clock stands in for it, and
        // the requests run at once so that the ticks are scheduled before the clock moves.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        OfferDetailActivity activity = open(offer(112));  // single-use, 20 minutes
        // 119 batches of 10 s give 1190 s, then 9 s more makes 1199 s of the 1200 s, which leaves
        // "00:01" on the clock.
        assertEquals(1, step(activity));
        activity.acceptButton.performClick();
        waitUntil("the activation", () -> step(activity) == 2);
        assertTrue(offer(112).getLastActivatedTime() > 0);
        assertEquals(View.VISIBLE, activity.progressCircleView.getVisibility());

        for (int second = 10; second < 20 * 60; second += 10) {  // the ticks in small batches
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            idle();
        }
        clock.advanceTimeBy(9, TimeUnit.SECONDS);
        idle();
        assertEquals(2, step(activity));
        assertTrue(activity.timeTextView.getText().toString().endsWith("00:01"));
        assertEquals(View.GONE, activity.checkMarkImage.getVisibility());
        // The last tick, alone: the sheet's collapse after it re-reads the countdown from the
        // wall clock, which the test clock doesn't move.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // Only the one task the last tick posted runs, so step 3 and the check mark can be seen
        // before the collapse runs.
        Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(3, step(activity));
        assertEquals(View.GONE, activity.progressCircleView.getVisibility());
        assertEquals(View.VISIBLE, activity.checkMarkImage.getVisibility());
        // The sheet leaves and peeks in again with the result; the wall clock, which the test
        // clock doesn't move, is taken as past the countdown.
        AppState.instance.timerDuration = 0;
        // Setting timerDuration to 0 first makes that re-read find the countdown over, and two
        // seconds of looper time let the sheet leave and peek back in.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(4, step(activity));
        assertEquals(activity.getString(R.string.offer_detail_already_used), activity.mTitleTextView.getText().toString());
        assertTrue(activity.bottomSheet.getTop() < ((View) activity.bottomSheet.getParent()).getHeight());

        // Opened again with under a second left, it starts at 0 seconds and ends at its first tick.
        Offer used = offer(112);
        // Counted from the server's activation time, this makes the countdown end 990 ms from now,
        // so the screen resumes at step 2.
        AppState.instance.timerDuration = System.currentTimeMillis() - used.getLastActivatedTime() + 990;
        OfferDetailActivity again = open(used);
        assertEquals(2, step(again));
        AppState.instance.timerDuration = 0;
        // One test-clock second passes the 990 ms, so the first tick ends the countdown.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(4, step(again));
    }

    @Test
    public void aUsedSingleUseOfferIsRefusedAndThenShownAsUsed() {
        OfferDetailActivity activity = open(offer(105));  // single-use
        assertEquals(1, step(activity));
        // Activating through the API makes the screen's offer stale: it still shows step 1 while
        // the server already counts the offer as used.
        api.activate(token, 105).toBlocking().first();    // used meanwhile on another phone
        activity.acceptButton.performClick();
        // The refusal appears as a dialog fragment tagged "error_dialog"; afterwards the button is
        // enabled again and the step stays at 1.
        waitUntil("the refusal", () -> activity.getSupportFragmentManager().findFragmentByTag("error_dialog") != null);
        assertTrue(activity.acceptButton.isEnabled());
        assertEquals(1, step(activity));

        OfferDetailActivity reopened = open(offer(105));
        assertEquals(4, step(reopened));
        Offer notToday = offer(104).isCanBeUsedToday() ? offer(110) : offer(104);  // Tuesdays / weekends
        assertEquals(5, step(open(notToday)));
    }

    @Test
    public void aRevokedTokenSignsOut() {
        OfferDetailActivity activity = open(offer(107));
        // Swapped after the screen opens, so only the click's request carries the token the server
        // rejects.
        preferences().edit().putString("ek_token", "revoked").commit();
        activity.acceptButton.performClick();
        waitUntil("the sign-out", activity::isFinishing);
        assertEquals(PhoneActivity.class, nextActivity(activity));
        // Sign-out is expected to remove the stored token, not just leave the screen.
        assertNull(preferences().getString("ek_token", null));
    }

    @Test
    public void theFavouriteIconAddsAndRemovesTheFavourite() {
        OfferDetailActivity activity = open(offer(107));
        assertFalse(favouriteIds().contains(107L));
        activity.favouriteIcon.performClick();
        // Each click is checked against the server, so the test waits for the request to land
        // before the next click.
        waitUntil("the favourite", () -> favouriteIds().contains(107L));
        activity.favouriteIcon.performClick();
        waitUntil("the favourite's removal", () -> !favouriteIds().contains(107L));
    }

    @Test
    public void theWebsiteLinkOpensOnlyAValidAddress() throws Exception {
        OfferDetailActivity activity = open(offer(101));  // "www.example.com/kaffitjorn"
        activity.binding.websiteTextView.performClick();
        Intent view = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.example.com/kaffitjorn", view.getDataString());

        // The offer is fetched as raw JSON so its website field can be edited before it reaches
        // the screen.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/offers/101").openConnection();
        connection.setRequestProperty("Authorization", token);
        String json;
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            // The "\\A" delimiter makes the Scanner return the whole body as one token; the edit
            // swaps in an address lacking the colon after the scheme.
            json = new java.util.Scanner(in).useDelimiter("\\A").next().replace("www.example.com/kaffitjorn", "http//www.example.com");
        }
        activity = open((Offer) new Gson().fromJson(json, OffersResponse.class).getOffers().get(0));
        activity.binding.websiteTextView.performClick();
        // A malformed address opens nothing and shows the link error as a toast instead.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.offer_detail_error_link), ShadowToast.getTextOfLatestToast());

        // Replacing the quoted address with null makes Gson leave the website field null, the case
        // with no address at all.
        activity = open((Offer) new Gson().fromJson(json.replace("\"http//www.example.com\"", "null"), OffersResponse.class).getOffers().get(0));
        activity.binding.websiteTextView.performClick();  // no address at all
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aStoresMarkerOnTheMapOpensItsOffer() {
        // Cleared so the later wait only passes once the map has chosen an offer.
        AppState.instance.selectedOffer = null;
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        GoogleMapDelegate renderer = (GoogleMapDelegate) map.map.r;
        // Markers come from the stores the server returns, so they appear only after the request
        // is answered on the main looper.
        waitUntil("the store markers", () -> !renderer.getMarkers().isEmpty());
        int drawn = renderer.getMarkers().size();
        renderer.cameraIdle();  // each rest of the camera draws the clusters anew, in place
        renderer.cameraIdle();
        assertEquals(drawn, renderer.getMarkers().size());
        // The first marker's click must be handled, which opens the store picker dialog tagged
        // "store_picker".
        assertTrue(renderer.clickMarker(renderer.getMarkers().get(0).getId()));
        idle();
        StorePickerDialog picker = (StorePickerDialog) map.getSupportFragmentManager().findFragmentByTag("store_picker");
        ((AlertDialog) picker.getDialog()).getListView().performItemClick(null, 0, 0);
        waitUntil("the offer", () -> AppState.instance.selectedOffer != null);
        // Choosing the first store loads that store's offer into AppState and then opens the
        // detail screen.
        assertEquals(picker.stores.get(0).getOfferId(), AppState.instance.selectedOffer.getId());
        assertEquals(OfferDetailActivity.class, nextActivity(map));
    }
}
