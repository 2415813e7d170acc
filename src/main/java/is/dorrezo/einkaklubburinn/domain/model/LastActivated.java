/*
 * Wraps a single activation time so that Offer can keep a list of activations and pass it through
 * a Parcel.
 */
package is.dorrezo.einkaklubburinn.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("PMD")
public class LastActivated implements Parcelable {
    private long      lastActivated;

    /*********************************************************/
    /**                    Constructors                     **/
    /*********************************************************/
    public LastActivated(long lastActivated) {
        this.lastActivated = lastActivated;
    }

    /*********************************************************/
    /**                      Methods                        **/
    /*********************************************************/
    public final long  getLastActivated() {
        return lastActivated;
    }

    @Override
    public final int describeContents() {return 0;}
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The parcel holds just this one long, which the Parcel constructor reads back with
        // readLong, so both sides must stay single-field or change together.
        dest.writeLong(lastActivated);
    }

    /*********************************************************/
    /**                    Parcelable                     **/
    /*********************************************************/
    public static final Parcelable.Creator<LastActivated> CREATOR = new Parcelable.Creator<LastActivated>() {
        @Override
        public final LastActivated createFromParcel(Parcel in) {
            return new LastActivated(in);
        }
        @Override
        public final LastActivated[] newArray(int size) {
            return new LastActivated[size];
        }
    };

    public LastActivated(Parcel parcel) {
        lastActivated = parcel.readLong();
    }
}
