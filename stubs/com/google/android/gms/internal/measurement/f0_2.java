// Stand-in for Firebase Analytics' measurement SDK event-listener wrapper (the binder side of an OnEventListener).
package com.google.android.gms.internal.measurement;
public class f0_2 {
    public final events.MeasurementListener listener;

    public f0_2(events.MeasurementListener listener) {
        this.listener = listener;
    }
}
