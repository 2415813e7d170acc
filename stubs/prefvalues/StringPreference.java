// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a string preference.
package prefvalues;

import measurement.Preferences;

public class StringPreference {
    private final Preferences owner;
    private final String key;

    public StringPreference(Preferences owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    public String get() {
        return owner.store().getString(key, null);
    }

    public void set(String value) {
        owner.store().edit().putString(key, value).apply();
    }
}
