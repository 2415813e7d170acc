// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the measurement preferences.
package measurement;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;
import prefvalues.StringPreference;

public class Preferences extends MeasurementComponent {
    public final StringPreference personalizedAdsPref = new StringPreference(this, "allow_personalized_ads");
    public final LongPreference firstOpen = new LongPreference(this, "first_open_time");
    public final LongPreference sessionIdPref = new LongPreference(this, "session_id");
    public final StringPreference referrerPref = new StringPreference(this, "install_referrer");
    public final StringPreference instanceIdPref = new StringPreference(this, "app_instance_id");
    public final StringPreference rolloutsPref = new StringPreference(this, "stored_tcf_param");
    public final BooleanPref startedPref = new BooleanPref("start_new_session");
    public final BundlePref defaultParams = new BundlePref();
    public SharedPreferences sharedPrefs;

    public Preferences(MeasurementApp app) {
        super(app);
    }

    public void load() {
        sharedPrefs = ((MeasurementApp) app).context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
    }

    public SharedPreferences store() {
        if (sharedPrefs == null) {
            load();
        }
        return sharedPrefs;
    }

    public SharedPreferences defaultPrefs() {
        return store();
    }

    public ConsentSettings consentSettings() {
        return new ConsentSettings((Boolean) null, (Boolean) null, 100);
    }

    public boolean canApplyConsent(int source) {
        return true;
    }

    public void setDeferredCollection(boolean deferred) {
        store().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /**
     * Every time counts as expired in this stub, whatever now holds, unlike the library, which
     * compares it with the stored session timing.
     */
    public boolean isSessionExpired(long now) {
        return true;
    }

    public SparseArray triggerTimestamps() {
        return new SparseArray();
    }

    public void setTriggerTimestamps(SparseArray timestamps) {
    }

    public final class BooleanPref {
        private final String key;

        BooleanPref(String key) {
            this.key = key;
        }

        public void set(boolean value) {
            store().edit().putBoolean(key, value).apply();
        }
    }

    public static final class BundlePref {
        public Bundle toBundle() {
            return new Bundle();
        }
    }
}
