// Stand-in for play-services' AIDL parcel codec, which each library copies (the maps and the measurement copies):
// writes an interface as its binder, writes a parcelable after a presence flag and reads one back.
package parcels;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelWriter {
    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Writes a parcelable after a presence flag (0 for null, else 1). */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Reads what writeParcelable wrote, with the given creator. */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
