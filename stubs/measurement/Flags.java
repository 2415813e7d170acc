// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): feature flags.
package measurement;

public class Flags {
    public static final Flags TRIGGER_URI_TIMESTAMPS = new Flags("trigger_uri_timestamps", false);
    public static final Flags TRIGGER_RECEIVER = new Flags("trigger_receiver", false);
    public static final Flags MANIFEST_CONSENT_STATUS = new Flags("manifest_consent_status", false);
    public static final Flags CONSENT_UPDATE_FLAG = new Flags("consent_update", false);

    public final String name;
    public final boolean defaultValue;

    public Flags(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
