package push;

import android.content.SharedPreferences;
import android.util.Log;

import app.ui.SubscriptionUtil;

import retrofit2.Response;

import rx.Subscription;

/**
 * Owns one settings/push request: a successful answer marks the stored push token as sent, so it
 * is not sent again.
 */
public class PushTokenSender {
    /**
     * A Class's toString adds the "class " prefix to the full name, so log lines carry that
     * prefix.
     */
    public static final String TAG = PushTokenSender.class.toString();

    public final SharedPreferences preferences;
    /**
     * Set by the code that starts the request; success and error both end it through
     * SubscriptionUtil.
     */
    public Subscription subscription;

    public PushTokenSender(final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Any other answer leaves the flag false, so the token is sent again on the next try.
     */
    public void onTokenSent(final Response response) {
        if (response.isSuccessful()) {
            preferences.edit().putBoolean("ek_push_token_sent", true).apply();
        }
        SubscriptionUtil.unsubscribe(subscription);
    }

    public void onError(final Throwable e) {
        Log.e(TAG, "Error", e);
        SubscriptionUtil.unsubscribe(subscription);
    }
}
