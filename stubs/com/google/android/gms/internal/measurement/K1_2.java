// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a binder proxy / to-string value holder / context holder.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

public class K1_2 {
    public final Messenger messenger;
    /** Value holder form: the value and the next holder. */
    public Object r;
    public Object s;

    /** Messenger form over a connected binder. */
    public K1_2(IBinder binder) throws RemoteException {
        if (binder == null) {
            throw new RemoteException("Null binder");
        }
        this.messenger = new Messenger(binder);
    }

    /** Context form (the Wrapper copy's kind 8): holds the context; no service is bound. */
    public K1_2(android.content.Context context, int kind) {
        this.messenger = null;
        this.r = context;
    }

    /** Value holder form (Guava's MoreObjects.ToStringHelper.ValueHolder). */
    public K1_2(int kind, boolean unused) {
        this.messenger = null;
    }
}
