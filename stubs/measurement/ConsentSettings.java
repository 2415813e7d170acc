// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): consent settings (per-type statuses and a source).
package measurement;

import android.os.Bundle;
import java.util.EnumMap;

public class ConsentSettings {
    public final EnumMap<ConsentType, ConsentStatus> statuses;
    public final int source;

    public ConsentSettings(EnumMap statuses, int source) {
        this.statuses = new EnumMap<>(ConsentType.class);
        this.statuses.putAll(statuses);
        this.source = source;
    }

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage, int source) {
        this.statuses = new EnumMap<>(ConsentType.class);
        this.statuses.put(ConsentType.AD_STORAGE, status(adStorage));
        this.statuses.put(ConsentType.ANALYTICS_STORAGE, status(analyticsStorage));
        this.source = source;
    }

    static ConsentStatus status(Boolean value) {
        return value == null ? ConsentStatus.UNINITIALIZED : value ? ConsentStatus.GRANTED : ConsentStatus.DENIED;
    }

    public static ConsentSettings fromBundle(int source, Bundle bundle) {
        EnumMap<ConsentType, ConsentStatus> map = new EnumMap<>(ConsentType.class);
        for (ConsentType type : ConsentType.values()) {
            String value = bundle.getString(type.name().toLowerCase());
            map.put(type, value == null ? ConsentStatus.UNINITIALIZED : "granted".equals(value) ? ConsentStatus.GRANTED : ConsentStatus.DENIED);
        }
        return new ConsentSettings(map, source);
    }

    public boolean hasAny() {
        for (ConsentStatus status : statuses.values()) {
            if (status != ConsentStatus.UNINITIALIZED) {
                return true;
            }
        }
        return false;
    }

    /** A lower source number takes precedence. */
    public static boolean hasPrecedence(int source, int storedSource) {
        return source <= storedSource;
    }

    /** Unset consent counts as granted. */
    public boolean isGranted(ConsentType type) {
        return statuses.get(type) != ConsentStatus.DENIED;
    }
}
