/*
 * Starts the app the way a launcher would, resolving the launch intent from the package manager
 * instead of naming an activity, and checks where that first screen leads. One test checks the
 * application class, Facebook SDK start-up and the login logo URL fetched from the server. The
 * other checks that a saved token skips sign-in.
 */
package is.dorrezo.einkaklubburinn;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.facebook.FacebookSdk;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.PhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import state.AppState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app starts as Android starts it, and its launcher routes on the saved token.
 */
public class StartUpTest extends AppTestCase {
    static Activity launch() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // The launcher class comes from the resolved launch intent, so a change of launcher
        // activity needs no change here. A class that is not an Activity makes asSubclass throw
        // ClassCastException.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void startsOnThePhoneSignInWithTheServersLogo() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof AndroidApplication);
        assertTrue(FacebookSdk.isInitialized());
        // Waits until the SDK has recorded a positive time under localping in its attribution
        // preferences.
        waitUntil("the install publish", () -> application.getSharedPreferences("com.facebook.sdk.attributionTracking", 0).getLong("localping", 0) > 0);

        // Cleared first, so the wait below shows that this launch itself fetched the URL.
        AppState.instance.loginUrl = null;
        PhoneActivity activity = (PhoneActivity) launch();
        waitUntil("the pictures", () -> AppState.instance.loginUrl != null);
        assertEquals("http://localhost:" + server.port() + "/pictures/login.png", AppState.instance.loginUrl);
        assertTrue(activity.phoneInput.isShown());
        assertTrue(activity.logoView.isShown());
    }

    @Test
    public void aSavedTokenGoesStraightToTheOffers() throws Exception {
        // commit writes synchronously, so the launcher sees the token when it starts.
        preferences().edit().putString("ek_token", "saved").commit();
        Activity activity = launch();
        assertEquals(OfferActivity.class, nextActivity(activity));
        // The launcher forwards to the offers and finishes itself, so Back does not return to it.
        assertTrue(activity.isFinishing());
    }
}
