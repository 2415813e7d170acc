// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a long preference (the first-open time, the session id).
package measurement;

public class LongPreference {
    private final Preferences owner;
    private final String key;

    public LongPreference(Preferences owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    public long get() {
        return owner.store().getLong(key, 0L);
    }

    public void set(long value) {
        owner.store().edit().putLong(key, value).apply();
    }
}
