// Stand-in for a library's parcel helper (writes an interface as its binder).
package parcels;
import android.os.IInterface;
import android.os.Parcel;

public class ParcelWriter {
    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
