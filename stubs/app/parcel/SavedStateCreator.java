// Stand-in for a merged Parcelable creator of the libraries (one class, a kind choosing which saved state it
// builds), under the name app.bottomsheet.BottomSheetSavedState uses for its CREATOR. Only the kind that caller
// uses: 11 rebuilds a BottomSheetSavedState from its parcel.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.bottomsheet.BottomSheetSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        if (this.kind == 11) {
            return new BottomSheetSavedState(source, loader);
        }
        throw new IllegalStateException("No saved state of kind " + this.kind);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        if (this.kind == 11) {
            return new BottomSheetSavedState[size];
        }
        throw new IllegalStateException("No saved state of kind " + this.kind);
    }
}
