// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a wrapped package entry.
package com.google.android.gms.internal.measurement;

public class w2_2 {
    public final Object data;

    public w2_2(Object data) {
        this.data = data;
    }
}
