// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): measurement config: flags and manifest values.
package measurement;

public class Config {
    public String debugApp;

    public boolean isEnabled(String appId, Flags flag) {
        return flag.defaultValue;
    }

    public ConsentStatus consentStatus(String key, boolean allowDenied) {
        return ConsentStatus.UNINITIALIZED;
    }

    /** No manifest flags are set here. */
    public Boolean flag(String key) {
        return null;
    }

    public boolean usesLocalService() {
        return false;
    }
}
