// Stand-in for Firebase Analytics' measurement SDK listener-registration task: registers the wrapper with the remote service when there is one.
package com.google.android.gms.internal.measurement;
public class i0_2 implements Runnable {
    private final h0_2 sdk;
    private final f0_2 wrapper;
    public final int kind;

    public i0_2(h0_2 sdk, f0_2 wrapper, int kind) {
        this.sdk = sdk;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (sdk.h == null) {
            return;
        }
        try {
            sdk.h.registerOnMeasurementEventListener(wrapper);
        } catch (android.os.RemoteException e) {
            android.util.Log.w(sdk.a, "Failed to register event listener", e);
        }
    }
}
