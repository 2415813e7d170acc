// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the init parameters.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class c0_2 {
    /** The init bundle. */
    public Bundle w;
    /** The origin. */
    public String u;
}
