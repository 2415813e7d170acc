// Stand-in for Google Analytics' internal service holder (zzbx in the library), part of the
// Analytics stand-in: one per process, giving the tracker registry.
package com.google.android.gms.internal.gtm;

import android.content.Context;

import tracker.TrackerRegistry;

public class zzbx {
    private static zzbx instance;
    private final TrackerRegistry registry = new TrackerRegistry();

    public static synchronized zzbx zzg(Context context) {
        if (instance == null) {
            instance = new zzbx();
        }
        return instance;
    }

    public TrackerRegistry zzc() {
        return registry;
    }
}
