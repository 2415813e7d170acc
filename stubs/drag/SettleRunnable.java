// Stand-in for a merged Runnable (one class, a kind choosing which runs) under the name MyBottomSheetBehavior
// posts. Kind 0, posted by setState while the parent's layout is pending, starts the move to the state once that
// layout is done; kind 1, posted on animation frames, moves a settling sheet on through the ViewDragHelper
// until it arrives, then gives the sheet its target state (unless something else, a new drag, took it over).
package drag;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import is.dorrezo.einkaklubburinn.presentation.ui.views.MyBottomSheetBehavior;

public final class SettleRunnable implements Runnable {
    public final MyBottomSheetBehavior behavior;
    public final View view;
    public final int state;
    public final int kind;

    public SettleRunnable(MyBottomSheetBehavior behavior, View view, int state, int kind) {
        this.behavior = behavior;
        this.view = view;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            this.behavior.startSettlingAnimation(this.view, this.state);
            return;
        }
        if (this.behavior.viewDragHelper != null && this.behavior.viewDragHelper.continueSettling()) {
            ViewCompat.postOnAnimation(this.view, this);
        } else if (this.behavior.state == BottomSheetBehavior.STATE_SETTLING) {
            this.behavior.setStateInternal(this.state);
        }
    }
}
