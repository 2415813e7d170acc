// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): DMA consent (statuses, source, serialized form).
package measurement;

import android.os.Bundle;
import java.util.EnumMap;

public class DmaConsent {
    public final EnumMap<ConsentType, ConsentStatus> statuses = new EnumMap<>(ConsentType.class);
    public final int source;
    public final Boolean personalization;
    public final String cps;
    public final String serialized;

    public DmaConsent(EnumMap statuses, int source, Boolean personalization, String cps) {
        this.statuses.putAll(statuses);
        this.source = source;
        this.personalization = personalization;
        this.cps = cps;
        this.serialized = source + ":" + this.statuses;
    }

    public DmaConsent(Boolean adUserData, int source, Boolean personalization, String cps) {
        this.statuses.put(ConsentType.AD_USER_DATA, ConsentSettings.status(adUserData));
        this.source = source;
        this.personalization = personalization;
        this.cps = cps;
        this.serialized = source + ":" + this.statuses;
    }

    /** Reads the source back from the serialized form; 100 when nothing is stored. */
    public static DmaConsent parse(String serialized) {
        int source = 100;
        if (serialized != null && serialized.indexOf(':') > 0) {
            try {
                source = Integer.parseInt(serialized.substring(0, serialized.indexOf(':')));
            } catch (NumberFormatException ignored) {
            }
        }
        return new DmaConsent((Boolean) null, source, (Boolean) null, (String) null);
    }

    public static DmaConsent fromBundle(int source, Bundle bundle) {
        String value = bundle.getString("ad_user_data");
        return new DmaConsent(value == null ? null : Boolean.valueOf("granted".equals(value)), source, personalizedAds(bundle), null);
    }

    public static Boolean personalizedAds(Bundle bundle) {
        String value = bundle.getString("ad_personalization");
        return value == null ? null : Boolean.valueOf("granted".equals(value));
    }

    @Override
    public String toString() {
        return serialized;
    }
}
