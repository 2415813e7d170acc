package utils;

import android.content.Context;
import android.content.SharedPreferences;

import state.AppState;

/**
 * Navigation helpers shared by the screens that lead back to the offer list.
 */
public abstract class NavigationUtils {

    /**
     * Forgets what would send the offer list straight on to an offer: the offer id a push
     * notification stored and the offer last shown.
     */
    public static void resetState(Context context, SharedPreferences preferences) {
        // apply removes the key from the in-memory preferences at once and writes to disk later.
        preferences.edit().remove("ek_offer_id").apply();
        AppState.instance.selectedOffer = null;
    }
}
