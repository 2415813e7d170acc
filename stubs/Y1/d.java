// Stand-in for the maps library's parcel helpers under the name used (they call the library's own, com.google.android.gms.internal.maps.zzc).
package Y1;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.maps.zzc;

public class d {
    /** Writes a parcelable (a presence flag, then the object). */
    public static void b(Parcel parcel, Parcelable value) {
        zzc.zza(parcel, value);
    }

    /** Writes an interface as its binder (null stays null). */
    public static void c(Parcel parcel, IInterface value) {
        zzc.zza(parcel, value);
    }
}
