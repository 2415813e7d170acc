/*
 * Feeds pushes to the app's Firebase messaging service and notification receiver under
 * Robolectric, against the shared test server, and checks what each delivery leaves behind: posted
 * notifications, saved preferences, broadcasts and the screen a tap leads to. signIn and post
 * reach the server over plain HTTP so later steps run as a signed-in user. push hands a message to
 * a new service instance and returns the newest notification, and tap replays that notification's
 * content intent through PhoneActivity. The tests share the app's preferences and
 * AppState.instance, so later steps read values that earlier steps of the same test wrote.
 */
package is.dorrezo.einkaklubburinn;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import is.dorrezo.einkaklubburinn.fcm.EkFirebaseMessagingService;
import is.dorrezo.einkaklubburinn.notification.NotificationReceiver;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferDetailActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.PhoneActivity;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import state.AppState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes delivered to the messaging service as Firebase delivers them, their notification taps,
 * the launcher badge, the push token sent once, and the notification receiver.
 */
public class PushTest extends AppTestCase {
    /**
     * Phone number the sign-in uses; aNewPushTokenIsSentOnce also reads the tokens the server
     * stored under it.
     */
    static final String PHONE = "5550010";

    /** Signs in on the server as the app would and saves the token as the app does. */
    static void signIn() throws Exception {
        // Asks the server to send an SMS code; the guid it returns ties the validation below to
        // this request. PHONE is concatenated without quotes, so the body carries it as a JSON
        // number.
        String guid = post("users/sms", "{\"phone\": " + PHONE + "}").get("guid").getAsString();
        // The code is read back from the test server instead of an SMS, so this must come after
        // the request above.
        String code = server.lastSmsCode(PHONE);
        String token = post("users/validate", "{\"guid\": \"" + guid + "\", \"smsCode\": \"" + code + "\"}").get("token").getAsString();
        // commit writes synchronously, so the token is saved before signIn returns and before any
        // activity reads it.
        preferences().edit().putString("ek_token", token).commit();
    }

    /**
     * Joins the api.url system property and the path with nothing between them, so the property
     * must end with a slash. The reply body is parsed as a JSON object, and a non-2xx status makes
     * getInputStream throw, which fails the calling test.
     */
    static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
    }

    /**
     * All notifications the shadowed NotificationManager holds; push takes the last entry as the
     * one just posted.
     */
    static List<Notification> posted() {
        Application application = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** A data message with a notification part, as FCM hands it to the service. */
    static Notification push(String... data) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.body", "Ný tilboð");
        // Arguments are read as key, value pairs, so the count must be even. For example,
        // push("type", "SpecificOffer", "value", "102") adds two keys after the two fixed ones.
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        // setupService creates and starts a new service instance for every message.
        Robolectric.setupService(EkFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        List<Notification> posted = posted();
        // Throws if the service posted nothing.
        return posted.get(posted.size() - 1);
    }

    /**
     * Only an activity PendingIntent can be replayed here. Its saved intent starts a freshly built
     * PhoneActivity, so routing is judged by where that screen sends the user next.
     */
    static Activity tap(Notification notification) {
        assertTrue(shadowOf(notification.contentIntent).isActivity());
        return Robolectric.buildActivity(PhoneActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
    }

    @Test
    public void aNotificationTapLandsOnTheCategoryOrOfferItNames() throws Exception {
        signIn();
        // catDayFilter arrives as the string true and value as the string 3; the tap must store
        // them as a boolean and a long.
        Notification category = push("type", "NewOffersInCategory", "value", "3", "catName", "Verslun", "catDayFilter", "true");
        assertEquals("Ný tilboð", category.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Activity phone = tap(category);
        assertEquals(3L, preferences().getLong("category_id", -1));
        assertEquals("Verslun", preferences().getString("category_name", null));
        assertTrue(preferences().getBoolean("category_day_filter", false));
        assertEquals(OfferActivity.class, nextActivity(phone));

        // A second notification is posted beside the first instead of replacing it. The offer id
        // is saved as a string for the offer list to act on.
        phone = tap(push("type", "SpecificOffer", "value", "102"));
        assertEquals(2, posted().size());
        assertEquals("102", preferences().getString("ek_offer_id", null));
        assertEquals(OfferActivity.class, nextActivity(phone));
        // Cleared so the wait below sees only what the new OfferActivity selects.
        AppState.instance.selectedOffer = null;
        Activity offers = Robolectric.buildActivity(OfferActivity.class).create().get();  // opened by its own request
        // Both conditions together show the handoff finished: the list selected the offer and then
        // removed the pending id.
        waitUntil("the pushed offer", () -> AppState.instance.selectedOffer != null && preferences().getString("ek_offer_id", null) == null);
        assertEquals(102L, AppState.instance.selectedOffer.getId());
        assertEquals(OfferDetailActivity.class, nextActivity(offers));

        phone = tap(push("type", "SpecificOffer", "value", "999"));  // gone from the server: the list opens no other offer
        assertEquals(OfferActivity.class, nextActivity(phone));
        // The list must show its single item before the check below means anything.
        OfferActivity list = OfferListsTest.open(OfferActivity.class);
        OfferListsTest.shown(list, 1);
        // With offer 999 gone, no detail screen starts, and the unmatched id stays saved.
        assertNull(nextActivity(list));
        assertEquals("999", preferences().getString("ek_offer_id", null));

        // The category is changed first, so reading 3 back after the tap can only come from the
        // first notification's saved intent.
        preferences().edit().putLong("category_id", 1).commit();
        tap(category);  // the earlier notification still opens its own target
        assertEquals(3L, preferences().getLong("category_id", -1));
    }

    @Test
    public void aBadgeMessageSetsTheLauncherBadgeWithoutANotification() {
        Application application = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(application.getPackageManager());
        // The package manager is given a home activity and a receiver for the badge-count action,
        // so this test has a launcher that listens for badge broadcasts.
        ComponentName launcher = new ComponentName("fr.neamar.kiss", "fr.neamar.kiss.MainActivity");
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addActivityIfNotPresent(launcher);
        packages.addIntentFilterForActivity(launcher, home);
        ComponentName badges = new ComponentName("fr.neamar.kiss", "fr.neamar.kiss.broadcast.BadgeCountHandler");
        packages.addReceiverIfNotPresent(badges);
        packages.addIntentFilterForReceiver(badges, new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));

        Bundle bundle = new Bundle();
        // The message carries only a badge key, with no notification part.
        bundle.putString("badge", "5");
        Robolectric.setupService(EkFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        List<Intent> sent = shadowOf(application).getBroadcastIntents();
        // The last broadcast sent is the badge update. The count arrives as an int although it was
        // sent as the string 5, and the update names the app's package and PhoneActivity.
        Intent badge = sent.get(sent.size() - 1);
        assertEquals(5, badge.getIntExtra("badge_count", -1));
        assertEquals(application.getPackageName(), badge.getStringExtra("badge_count_package_name"));
        assertEquals(PhoneActivity.class.getName(), badge.getStringExtra("badge_count_class_name"));
        // A badge-only message posts no notification.
        assertTrue(posted().isEmpty());
    }

    @Test
    public void aNewPushTokenIsSentOnce() throws Exception {
        signIn();
        // The category and a non-empty name are saved here. Emptying the name later makes
        // OfferActivity fetch it again, which gives a second launch in which to watch for a repeat
        // send.
        preferences().edit().putLong("category_id", 1).putString("category_name", "?").commit();
        Robolectric.setupService(EkFirebaseMessagingService.class).onNewToken("push-token-10");
        // Advances the main looper ten seconds, so delayed work the service posted runs before the
        // token is read back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("push-token-10", preferences().getString("ek_push_token", null));

        Robolectric.buildActivity(OfferActivity.class).setup();
        // The token reaches the server only after an OfferActivity starts with a signed-in user;
        // the sent flag marks that as done.
        waitUntil("the push token sent", () -> preferences().getBoolean("ek_push_token_sent", false));
        assertEquals(Collections.singletonList("push-token-10"), server.pushTokens(PHONE));

        // The second launch has to fetch the missing name. The server must still hold the token
        // once afterwards, so it was not sent again.
        preferences().edit().putString("category_name", "").commit();
        Robolectric.buildActivity(OfferActivity.class).setup();
        waitUntil("the category name", () -> "Veitingar".equals(preferences().getString("category_name", null)));
        assertEquals(Collections.singletonList("push-token-10"), server.pushTokens(PHONE));
    }

    @Test
    public void theReceiverPostsTheNotificationItCarries() {
        Application application = RuntimeEnvironment.getApplication();
        // The notification the receiver will carry; a small icon is set because Android will not
        // post a notification without one.
        Notification notification = new NotificationCompat.Builder(application, "fcm_fallback_notification_channel")
                .setSmallIcon(R.drawable.ic_notification).setContentText("Halló").build();
        // An explicit broadcast to NotificationReceiver with the notification as a Parcelable
        // extra.
        application.sendBroadcast(new Intent(application, NotificationReceiver.class).putExtra("ek_notification", notification));
        // Runs the queued broadcast delivery on the main looper before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, posted().size());
        assertEquals("Halló", posted().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
