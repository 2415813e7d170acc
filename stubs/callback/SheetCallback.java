// Stand-in for a merged callback class (one class, a kind choosing which runs) under the name
// MyBottomSheetBehavior uses. Kind 21 is the bottom sheet's drag callback, the one its drag.ViewDragHelper tells of
// captures, moves, releases and state changes, with the behavior as owner; its rules are read from the behavior
// (drags are clamped between fullyExpandedOffset and halfExpandedOffset, releases settle like its nested scrolls).
// Kind 11 is the offer detail screen's sheet callback (owner the OfferDetailActivity): it only receives onSlide,
// and dims the content under the sheet as the sheet is pulled up.
package callback;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import drag.SettleRunnable;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferDetailActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.views.MyBottomSheetBehavior;

public final class SheetCallback {
    public final int kind;
    public final Object owner;

    public SheetCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The sheet moved; slideOffset as MyBottomSheetBehavior.dispatchOnSlide computes it: 0 when collapsed, 1 when
     * expanded, negative below collapsed.
     */
    public void onSlide(float slideOffset) {
        if (this.kind == 11) {
            OfferDetailActivity activity = (OfferDetailActivity) this.owner;
            // Below collapsed nothing is dimmed; fully expanded dims to the overlay's full colour.
            float visible = Math.max(0f, Math.min(1f, slideOffset));
            activity.sheetOverlay.getBackground().setAlpha((int) (visible * 255));
        }
    }

    /** Kind 21: how far the sheet can be dragged, the range its drags are clamped to; 0 for other kinds. */
    public int getViewVerticalDragRange() {
        if (this.kind != 21) {
            return 0;
        }
        MyBottomSheetBehavior behavior = (MyBottomSheetBehavior) this.owner;
        return behavior.halfExpandedOffset - behavior.fullyExpandedOffset;
    }

    /**
     * Kind 21: only the sheet itself is captured, not while a drag is on, not when the touch began on the sheet's
     * scrolling child, and not while that child can still scroll up under an expanded sheet.
     */
    public boolean tryCaptureView(View child, int pointerId) {
        if (this.kind != 21) {
            return false;
        }
        MyBottomSheetBehavior behavior = (MyBottomSheetBehavior) this.owner;
        if (behavior.state == BottomSheetBehavior.STATE_DRAGGING || behavior.touchingScrollingChild) {
            return false;
        }
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED && behavior.activePointerId == pointerId) {
            View scrollingChild = behavior.nestedScrollingChildRef == null ? null : (View) behavior.nestedScrollingChildRef.get();
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                return false;
            }
        }
        return behavior.viewRef != null && behavior.viewRef.get() == child;
    }

    /** Kind 21: a drag that starts puts the sheet in the dragging state. */
    public void onViewDragStateChanged(int state) {
        if (this.kind == 21 && state == 1) {
            ((MyBottomSheetBehavior) this.owner).setStateInternal(BottomSheetBehavior.STATE_DRAGGING);
        }
    }

    /** Kind 21: the sheet moved to top. */
    public void onViewPositionChanged(View child, int top) {
        if (this.kind == 21) {
            ((MyBottomSheetBehavior) this.owner).dispatchOnSlide(top);
        }
    }

    /**
     * Kind 21: the sheet was let go with vertical velocity yvel (pixels per second, negative upwards). An upward
     * fling expands it; when hideable it hides as the behavior's nested scrolls decide; with no velocity it goes to
     * the nearer of expanded and collapsed; a downward fling collapses it.
     */
    public void onViewReleased(View child, float yvel) {
        if (this.kind != 21) {
            return;
        }
        MyBottomSheetBehavior behavior = (MyBottomSheetBehavior) this.owner;
        int top;
        int targetState;
        if (yvel < 0) {
            top = behavior.expandedOffset;
            targetState = BottomSheetBehavior.STATE_EXPANDED;
        } else if (behavior.hideable && (behavior.skipCollapsed || child.getTop() >= behavior.collapsedOffset
                && Math.abs(child.getTop() + yvel * 0.1f - behavior.collapsedOffset) / behavior.peekHeight > 0.5f)) {
            top = behavior.parentHeight;
            targetState = BottomSheetBehavior.STATE_HIDDEN;
        } else if (yvel == 0) {
            int currentTop = child.getTop();
            if (Math.abs(currentTop - behavior.expandedOffset) < Math.abs(currentTop - behavior.collapsedOffset)) {
                top = behavior.expandedOffset;
                targetState = BottomSheetBehavior.STATE_EXPANDED;
            } else {
                top = behavior.collapsedOffset;
                targetState = BottomSheetBehavior.STATE_COLLAPSED;
            }
        } else {
            top = behavior.collapsedOffset;
            targetState = BottomSheetBehavior.STATE_COLLAPSED;
        }
        if (behavior.viewDragHelper.g(child.getLeft(), top, 0, 0)) {
            behavior.setStateInternal(BottomSheetBehavior.STATE_SETTLING);
            ViewCompat.postOnAnimation(child, new SettleRunnable(behavior, child, targetState, 1));
        } else {
            behavior.setStateInternal(targetState);
        }
    }
}
