// Stand-in for the saved state MyBottomSheetBehavior wraps around its superclass's (a bottom-sheet saved state of
// the libraries under this name): the superclass's state and the sheet's state, kept across recreation.
package drag;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new SavedState(in, loader);
        }

        @Override
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in, null);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };

    /** The superclass's saved state. */
    public final Parcelable superState;
    /** The sheet's state (BottomSheetBehavior.STATE_*). */
    public final int state;

    public SavedState(AbsSavedState superState, int state) {
        super(superState);
        this.superState = superState;
        this.state = state;
    }

    public SavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.superState = getSuperState();
        this.state = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Only the state is written; Material's also writes peek height, hideable and
        // skip-collapsed flags.
        out.writeInt(this.state);
    }
}
