// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the event logging component (consent, triggers, TCF).
package measurement;

import interceptors.EventInterceptor;
import java.util.ArrayDeque;

public class Events extends MeasurementComponent {
    public boolean triggerPending;
    public int triggerStatus;
    public TcfPrefListener tcfListener;
    public TcfChangeTask tcfChangeTask;
    public ConsentPolicy referrerPolicy;
    public EventInterceptor interceptor;
    private final ArrayDeque<TriggerUri> pendingTriggers = new ArrayDeque<>();
    private ConsentSettings consent;

    public Events(MeasurementApp app) {
        super(app);
        this.referrerPolicy = new ConsentPolicy(app);
        this.initialized = true;
    }

    public void processTriggers() {
        triggerPending = false;
        pendingTriggers.clear();
    }

    public ArrayDeque<TriggerUri> pendingTriggers() {
        return pendingTriggers;
    }

    public void setConsent(ConsentSettings consent) {
        this.consent = consent;
    }

    public void applyConsent(ConsentSettings consent, long time, boolean update) {
        this.consent = consent;
    }

    public void applyDmaConsent(DmaConsent consent, boolean update) {
    }

    public void updateTcf() {
    }

    public void onEnabled() {
    }

    public MeasurementComponent helper() {
        return this;
    }

    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
        if (persist && enabled != null) {
            preferences().store().edit().putBoolean("measurement_enabled", enabled).apply();
        }
    }

    public void setUserProperty(String origin, String name, String value, boolean fromApp) {
    }

    public void setInstanceId(String instanceId) {
    }
}
