// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a flag check.
package com.google.android.gms.internal.measurement;

public class Y2_2 {
    /** Flag check; nothing to check here. */
    public static void a() {
    }
}
