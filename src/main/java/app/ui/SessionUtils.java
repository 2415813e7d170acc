package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.facebook.AccessToken;
import app.facebook.AccessTokenManager;
import app.facebook.ProfileManager;

import com.facebook.login.LoginManager;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.PhoneActivity;

import java.util.Date;

/**
 * Session utils
 */
public abstract class SessionUtils {

    /**
     * Builds the authorization header value from the stored token.
     *
     * @param sp Target SharedPreferences of the app
     * @return Header value prefixed with "Bearer "
     */
    public static String getBearerToken(final SharedPreferences sp) {
        // A missing token still yields the "Bearer " prefix, combined with null.
        return "Bearer " + sp.getString("ek_token", null);
    }

    /**
     * Clears the stored session and returns an intent that opens the phone screen.
     *
     * @param context Context
     * @param sp      Shared prefs
     * @return Sign out intent
     */
    public static Intent logout(final Context context, final SharedPreferences sp) {
        final SharedPreferences.Editor edit = sp.edit();
        edit.putString("ek_token", null);
        edit.putLong("category_id", -1L);
        edit.putBoolean("location_active", false);
        // This apply() commits the edits made so far; the push flag below is saved by the second
        // apply().
        edit.putString("ek_kennitala", null).apply();
        edit.putBoolean("ek_push_token_sent", false);
        edit.apply();
        LoginManager.getInstance();
        final Date defaultExpiration = AccessToken.lastRefresh;
        // Clears the SDK access token and current profile after the local keys, so nothing signed
        // in is left behind.
        AccessTokenManager.getInstance().setCurrentAccessToken(null, true);
        ProfileManager.getInstance().setCurrentProfile(null, true);

        return new Intent(context, PhoneActivity.class);
    }
}
