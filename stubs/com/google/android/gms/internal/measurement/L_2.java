// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the install referrer service proxy.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import binder.BinderProxy;

public class L_2 extends BinderProxy implements J_2 {
    public L_2(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }
}
