package push;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps a refreshed push token in the app's preferences as not yet sent; OfferActivity sends it
 * to settings/push on its next create and PushTokenSender then marks it sent.
 */
public class TokenRefreshTask implements Runnable {
    public final Context context;
    public final String token;

    public TokenRefreshTask(final Context context, final String token) {
        this.context = context;
        this.token = token;
    }

    @Override
    public void run() {
        // The token and its not-sent flag go in one edit, so both are applied together; apply
        // writes to disk asynchronously.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("ek_push_token", token)
                .putBoolean("ek_push_token_sent", false)
                .apply();
    }
}
