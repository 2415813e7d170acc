/*
 * Walks the sign-in screens under Robolectric against the shared test server: phone number, SMS
 * code, then wherever the server's answer sends the user. Each screen is built from the intent the
 * previous one started, so every step runs on the real extras. next waits out asynchronous replies
 * and screen animations by idling the main looper in steps. call talks to the server directly for
 * facts the screens do not show, such as which customer a token belongs to. Fields of
 * AppState.instance are shared by every test in the process, so a @Before method resets the ones
 * these tests read.
 */
package is.dorrezo.einkaklubburinn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.color.MaterialColors;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.LoginActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.LoginManuallyActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.PhoneActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.RegisterActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.SmsCodeActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.TermsActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import state.AppState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Signing in with a phone number and its SMS code, then on to the offers, the Facebook or manual
 * sign-in, or the register page; the terms.
 */
public class SignInTest extends AppTestCase {
    @Before
    public void resetState() {
        // Each test starts with the app not paused and with no SMS request guid held over from an
        // earlier test.
        AppState.instance.paused = false;
        AppState.instance.smsGuid = null;
    }

    /** The screen the activity starts, once its answer has come and its loading animation ended. */
    static Intent next(Activity activity) {
        waitUntil("the next screen", () -> {
            // Each poll moves the main looper's clock 100 ms ahead, which lets posted delays and
            // animations finish. It then peeks at the next start without consuming it.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return Shadows.shadowOf(activity).peekNextStartedActivity() != null;
        });
        // getNextStartedActivity removes the intent it returns, so a second call would see the
        // start after this one.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Gives the phone number on PhoneActivity and opens the SMS code screen it leads to. */
    static SmsCodeActivity codeScreen(String phone) {
        // setup drives the activity to resumed, so its views exist before text is entered.
        PhoneActivity activity = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        activity.phoneInput.setText(phone);
        activity.submitButton.performClick();
        Intent intent = next(activity);
        assertOpens(SmsCodeActivity.class, intent);
        // The code screen is built from the phone screen's own intent, so it receives whatever
        // extras that screen put in it.
        return Robolectric.buildActivity(SmsCodeActivity.class, intent).setup().get();
    }

    /**
     * Returns the intent of the screen the code leads to; tests compare it with assertOpens and
     * often build that screen from it.
     */
    static Intent submitCode(SmsCodeActivity activity, String code) {
        activity.codeInput.setText(code);
        activity.submitButton.performClick();
        return next(activity);
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        // Compares only the target class name, not extras or flags.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** A call to the server as the app makes it, for what the screens can't show. */
    static String call(String method, String path, String token, String body) throws IOException {
        // The base URL comes from server.port, not from api.url. A null token sends no
        // Authorization header, and a null body sends no output, which leaves a GET without a
        // body. A non-2xx status makes getInputStream throw IOException.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/" + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void thePhoneNumberAndItsSmsCodeSignIn() {
        SmsCodeActivity activity = codeScreen("5557001");
        // The number given on the phone screen is shown on the code screen.
        assertTrue(activity.phoneText.getText().toString().contains("5557001"));
        // For 5557001 the correct code leads straight to the offers and saves a non-empty token.
        assertOpens(OfferActivity.class, submitCode(activity, server.lastSmsCode("5557001")));
        assertFalse(TextUtils.isEmpty(preferences().getString("ek_token", null)));
    }

    @Test
    public void upShowsLightOnTheBarAndLeavesTheCodeManualAndTermsScreensForTheOneBefore() {
        // The SMS code, manual sign-in and terms screens go through the same two checks.
        for (Activity screen : new Activity[] {codeScreen("5557004"),
                Robolectric.buildActivity(LoginManuallyActivity.class).setup().get(),
                Robolectric.buildActivity(TermsActivity.class).setup().get()}) {
            Context bar = ((AppCompatActivity) screen).getSupportActionBar().getThemedContext();
            // The up arrow's tint in the action bar's themed context must contrast with the
            // primary colour by more than 4.5 to 1. The 0 is the colour returned if the theme
            // lacks the attribute.
            assertTrue(ColorUtils.calculateContrast(MaterialColors.getColor(bar, R.attr.colorControlNormal, 0), screen.getColor(R.color.primary)) > 4.5);
            // clickMenuItem returns what the activity's menu handling returned; handling home must
            // also finish the screen, so the one below shows again.
            assertTrue(Shadows.shadowOf(screen).clickMenuItem(android.R.id.home));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void thePhoneFormTakesThreeToNineDigitsAndStaysOnARefusal() {
        PhoneActivity activity = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        // Two digits are too few, so the button stays disabled.
        activity.phoneInput.setText("12");
        // Idled so that any update posted by the text change has run before the button is read.
        ShadowLooper.idleMainLooper();
        assertFalse(activity.submitButton.isEnabled());
        // Seven digits with a dash still keep the button disabled, since the dash is not a digit.
        activity.phoneInput.setText("555-7003");
        ShadowLooper.idleMainLooper();
        assertFalse(activity.submitButton.isEnabled());

        activity.phoneInput.setText("001"); // sent as the number 1, which the server refuses
        ShadowLooper.idleMainLooper();
        assertTrue(activity.submitButton.isEnabled());
        activity.submitButton.performClick();
        // The refusal appears as a dialog tagged error_dialog.
        waitUntil("the error", () -> activity.getSupportFragmentManager().findFragmentByTag("error_dialog") != null);
        // Two more seconds of looper time give any delayed navigation a chance to start; none
        // should.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        // The button is enabled again, so the user can retry.
        assertTrue(activity.submitButton.isEnabled());
    }

    @Test
    public void aWrongCodeShowsTheDialogWhoseOkSendsANewCode() {
        SmsCodeActivity activity = codeScreen("5557002");
        String guid = AppState.instance.smsGuid;
        // A four-digit code that cannot match the real one: 0000, or 1111 when the real code
        // happens to be 0000.
        String wrong = server.lastSmsCode("5557002").equals("0000") ? "1111" : "0000";
        activity.codeInput.setText(wrong);
        activity.submitButton.performClick();
        waitUntil("the dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("error_dialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("error_dialog");
        // The title argument tells the invalid-code case apart from other errors shown under the
        // same tag.
        assertEquals(R.string.invalid_code_title, dialog.requireArguments().getInt("dialog_title"));

        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // OK requests a new SMS, which replaces smsGuid; the guid captured before it is the
        // baseline.
        waitUntil("a new SMS", () -> !guid.equals(AppState.instance.smsGuid));
        // The code field accepts input again for the new code.
        assertTrue(activity.codeInput.isEnabled());
        assertOpens(OfferActivity.class, submitCode(activity, server.lastSmsCode("5557002")));
        assertFalse(TextUtils.isEmpty(preferences().getString("ek_token", null)));
    }

    @Test
    public void aCustomerWithoutTokenSignsInWithFacebook() {
        // For 5550001 the correct code leads to the Facebook sign-in instead of the offers, and no
        // token is saved yet.
        Intent intent = submitCode(codeScreen("5550001"), server.lastSmsCode("5550001"));
        assertOpens(LoginActivity.class, intent);
        assertNull(preferences().getString("ek_token", null));

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The server holds its answer until a cycle of the loading animation has ended.
        synchronized (server) {
            // The click and the first idle both run while this test holds the lock on the server
            // object.
            activity.loginButton.performClick();
            ShadowLooper.idleMainLooper();
        }
        // The token is saved before the next screen starts, so it is awaited first.
        waitUntil("the club's token", () -> preferences().getString("ek_token", null) != null);
        assertOpens(OfferActivity.class, next(activity));
    }

    @Test
    public void manualSignInChecksItsFieldsThenSignsInThePhonesCustomer() throws Exception {
        // Reaches LoginActivity through the same phone number and code as the Facebook test.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                submitCode(codeScreen("5550001"), server.lastSmsCode("5550001"))).setup().get();
        login.emailLoginText.performClick();
        // The email link starts the manual form at once, with no server reply to wait for.
        Intent intent = Shadows.shadowOf(login).getNextStartedActivity();
        assertOpens(LoginManuallyActivity.class, intent);
        LoginManuallyActivity activity = Robolectric.buildActivity(LoginManuallyActivity.class, intent).setup().get();

        // An empty submit puts an error on each field.
        activity.loginButton.performClick();
        assertEquals(activity.getString(R.string.loginmanually_error_username), activity.usernameField.getError().toString());
        assertEquals(activity.getString(R.string.loginmanually_error_password), activity.emailField.getError().toString());

        activity.usernameField.setText("Jón Jónsson");
        activity.emailField.setText("jon@example");
        // An address whose domain has no dot fails the pattern check and starts nothing; with a
        // dot it passes.
        activity.loginButton.performClick();
        assertEquals(activity.getString(R.string.loginmanually_error_password_regex), activity.emailField.getError().toString());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        activity.emailField.setText("jon@example.is");
        activity.loginButton.performClick();
        assertOpens(OfferActivity.class, next(activity));
        // The token is the phone's customer's: a favourite added under the phone shows under it.
        String phoneToken = call("POST", "users/fb", null, "{\"guid\":\"" + AppState.instance.smsGuid + "\",\"token\":\"t\"}")
                .replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        // Favourite 101 is added with the phone's token, so it must appear when listed with the
        // token that manual sign-in saved.
        call("POST", "users/favorites/101", phoneToken, null);
        assertTrue(call("GET", "users/favorites", preferences().getString("ek_token", null), null).contains("\"id\":101"));
    }

    @Test
    public void anUnregisteredNumberGetsTheRegisterPageAndTheTerms() {
        // For 5550000 the code leads to the register page, and no token is saved.
        Intent intent = submitCode(codeScreen("5550000"), server.lastSmsCode("5550000"));
        assertOpens(RegisterActivity.class, intent);
        assertNull(preferences().getString("ek_token", null));

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        // The first link hands the register page to a browser through ACTION_VIEW, with the phone
        // number in the query.
        register.binding.firstLink.performClick();
        Intent page = Shadows.shadowOf(register).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.example.com/club/register?phone=5550000", page.getDataString());

        // The second link opens the terms inside the app.
        register.binding.secondLink.performClick();
        intent = Shadows.shadowOf(register).getNextStartedActivity();
        assertOpens(TermsActivity.class, intent);
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, intent).setup().get();
        // The terms text arrives asynchronously. The h1 tag must not show as text, while the body
        // sentence must be kept.
        waitUntil("the terms", () -> terms.termsText.getText().toString().contains("Skilmálar klúbbsins"));
        assertFalse(terms.termsText.getText().toString().contains("<h1>"));
        assertTrue(terms.termsText.getText().toString().contains("Stök tilboð má nota einu sinni."));
    }
}
