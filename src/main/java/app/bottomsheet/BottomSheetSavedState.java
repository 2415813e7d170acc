/*
 * Saves a bottom sheet behavior's peek height, state and three flags alongside the framework's
 * view state, writing them to a Parcel and reading them back.
 */
package app.bottomsheet;

import app.parcel.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends androidx.customview.view.AbsSavedState {
  public static final Parcelable.Creator<BottomSheetSavedState> CREATOR =
      new SavedStateCreator(11);
  public final int peekHeight;
  public final int state;
  public final boolean hideable;
  public final boolean skipCollapsed;
  public final boolean fitToContents;

  /**
   * Must read the five values in the order writeToParcel writes them, after the superclass data; a
   * flag is true only when its int is 1.
   */
  public BottomSheetSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    this.peekHeight = source.readInt();
    this.state = source.readInt();
    this.hideable = source.readInt() == 1;
    this.skipCollapsed = source.readInt() == 1;
    this.fitToContents = source.readInt() == 1;
  }

  @Override
  public final void writeToParcel(Parcel out, int i) {
    super.writeToParcel(out, i);
    out.writeInt(this.peekHeight);
    out.writeInt(this.state);
    out.writeInt(this.hideable ? 1 : 0);
    out.writeInt(this.skipCollapsed ? 1 : 0);
    out.writeInt(this.fitToContents ? 1 : 0);
  }

  /**
   * Snapshots the behavior's current values and wraps the framework's saved state so that state is
   * kept too.
   */
  public BottomSheetSavedState(
      AbsSavedState absSavedState, BottomSheetBehavior bottomSheetBehavior) {
    super(absSavedState);
    this.peekHeight = bottomSheetBehavior.getPeekHeight();
    this.state = bottomSheetBehavior.getState();
    this.hideable = bottomSheetBehavior.isHideable();
    this.skipCollapsed = bottomSheetBehavior.getSkipCollapsed();
    this.fitToContents = bottomSheetBehavior.isFitToContents();
  }
}
