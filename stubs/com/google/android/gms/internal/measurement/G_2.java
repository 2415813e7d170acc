// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): parcel helpers.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class G_2 {
    /** Writes a bundle after a presence flag. */
    public static void c(Parcel parcel, Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
    }

    /** Reads what c wrote, with the given creator. */
    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
