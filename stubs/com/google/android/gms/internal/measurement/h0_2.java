// Stand-in for Firebase Analytics' measurement SDK client (zzee), which can't be had here (firebase-analytics is refused): its log tag, listener list and remote service (none here).
package com.google.android.gms.internal.measurement;
import java.util.ArrayList;
import java.util.List;
public class h0_2 {
    public final String a = "FA";
    public final List<Object> e = new ArrayList<>();
    public Remote h;

    /** Runs a task on the dynamite thread: here, on the calling thread. */
    public void b(Runnable task) {
        task.run();
    }

    /** The remote measurement service. */
    public interface Remote {
        void registerOnMeasurementEventListener(f0_2 listener) throws android.os.RemoteException;
    }
}
