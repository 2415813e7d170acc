/*
 * Positions a CoordinatorLayout child as a bottom sheet, moves it with touch drags and nested
 * scrolls, and settles it to a collapsed, expanded or hidden top. onLayoutChild computes the
 * offsets from the parent height, the peek height and the bottom inset, and it creates the drag
 * helper and the weak references to the sheet and its scrolling child, so it must run before any
 * touch or nested scroll reaches the other methods. The touch handlers feed every event to the
 * drag helper and keep drags inside fullyExpandedOffset to halfExpandedOffset. A nested scroll
 * runs onStartNestedScroll, then onNestedPreScroll for each step, then onStopNestedScroll, which
 * reads what the steps recorded to choose where the sheet settles. Every state change goes through
 * setStateInternal, which also updates the offer detail activity and its presenter.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.views;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.customview.view.AbsSavedState;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import callback.SheetCallback;

import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.OfferDetailPresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferDetailActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferDetailAnimatorListener;

import java.lang.ref.WeakReference;

import contract.OfferDetailView;

import drag.SettleRunnable;
import drag.SavedState;
import drag.ViewDragHelper;

import text.StringConcat;

public class MyBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Fling velocity ceiling read in the context constructor, passed to computeCurrentVelocity in
     * onStopNestedScroll.
     */
    public float maximumVelocity;

    /**
     * Peek in pixels, used when peekHeightAuto is false; it is also the divisor in the hide test
     * in onStopNestedScroll.
     */
    public int peekHeight;
    /**
     * Set by setPeekHeight(-1); onLayoutChild then derives the peek from the parent's size.
     */
    public boolean peekHeightAuto;
    /**
     * Loaded from resources on the first automatic layout; zero means not loaded yet.
     */
    public int peekHeightMin;

    /**
     * Set by onNestedPreScroll; onStopNestedScroll settles the sheet only when it is set, then
     * clears it.
     */
    public boolean nestedScrolled;

    /**
     * Gets onSlide offsets; setStateInternal casts its owner to OfferDetailActivity.
     */
    public SheetCallback callback;
    /**
     * Created once in onLayoutChild with dragCallback and shared by both touch paths and the
     * settling code.
     */
    public ViewDragHelper viewDragHelper;

    /**
     * Parent height from the last layout; it is also the top of a hidden sheet.
     */
    public int parentHeight;
    public int expandedOffset;
    public int collapsedOffset;
    /**
     * The drag bounds are fullyExpandedOffset and halfExpandedOffset: a dragged top is clamped
     * into that range, while settling uses expandedOffset and collapsedOffset.
     */
    public int fullyExpandedOffset;
    public int halfExpandedOffset;
    /**
     * Gates STATE_HIDDEN in setState and startSettlingAnimation, and lets nested scrolls move the
     * sheet below collapsedOffset.
     */
    public boolean hideable = false;

    /**
     * When hideable, makes onStopNestedScroll hide the sheet instead of collapsing it.
     */
    public boolean skipCollapsed;
    /**
     * When set and the peek is non-zero, onLayoutChild puts expandedOffset on collapsedOffset and
     * fullyExpandedOffset 100 px above it.
     */
    public boolean peekHeightGesture;

    /**
     * Weak reference to the sheet, renewed on each layout; setState treats null as not laid out
     * yet.
     */
    public WeakReference viewRef;
    /**
     * Holds the first NestedScrollingChild under the sheet, or null when there is none; nested
     * scroll callbacks for other targets are ignored.
     */
    public WeakReference nestedScrollingChildRef;

    /**
     * Starts collapsed; onLayoutChild places the sheet by this value.
     */
    public int state = STATE_COLLAPSED;

    /**
     * The behavior's own tracker, separate from the drag helper's; it is dropped and renewed on
     * every ACTION_DOWN.
     */
    public VelocityTracker velocityTracker;

    /**
     * -1 means no pointer; it is set only when a down lands on the scrolling child.
     */
    public int activePointerId;

    /**
     * Y of the last down seen by onInterceptTouchEvent; both touch paths measure later movement
     * from it.
     */
    public int initialY;

    public boolean touchingScrollingChild;

    /**
     * True for a gesture that began while the sheet was hidden or outside both the sheet and its
     * scrolling child; onTouchEvent then returns false.
     */
    public boolean ignoreEvents;

    /**
     * The dy of the last nested pre-scroll step; its sign picks the settle target in
     * onStopNestedScroll.
     */
    public int lastNestedScrollDy;

    @Override
    public final boolean isHideable() {
        return this.hideable;
    }

    @Override
    public final void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    /**
     * A value of -1 turns on the automatic peek; any other value turns it off and is stored
     * clamped at zero. A layout is requested only when something changed, the sheet is collapsed
     * and it has been laid out, since onLayoutChild recomputes collapsedOffset from the peek.
     * Passing the current fixed value changes nothing and requests no layout.
     */
    @Override
    public final void setPeekHeight(int peekHeight) {
        boolean layout = false;
        if (peekHeight == -1) {
            if (!this.peekHeightAuto) {
                this.peekHeightAuto = true;
                layout = true;
            }
        } else if (!this.peekHeightAuto && this.peekHeight == peekHeight) {
            peekHeightAuto = false;
        } else {
            this.peekHeightAuto = false;
            this.peekHeight = Math.max(0, peekHeight);
            this.collapsedOffset = this.parentHeight - peekHeight;
            layout = true;
        }

        View view;
        if (layout && this.state == STATE_COLLAPSED && this.viewRef != null) {
            view = (View)this.viewRef.get();
            if (view != null) {
                view.requestLayout();
            }
        }

    }

    @Override
    public final void setSkipCollapsed(boolean skipCollapsed) {
        this.skipCollapsed = skipCollapsed;
    }

    /**
     * Does nothing when the state is already current. Before the first layout only collapsed,
     * expanded or, when hideable, hidden are stored, and onLayoutChild applies them; after layout
     * the sheet moves there, and if it has been collected the call is dropped.
     */
    @Override
    public final void setState(int state) {
        if (state != this.state) {
            WeakReference reference = this.viewRef;
            if (reference != null) {
                View view = (View)reference.get();
                if (view == null) {
                    return;
                }

                ViewParent parent = view.getParent();
                // While the parent has a layout pending, the settle is posted so it uses the
                // offsets that the coming layout computes.
                if (parent != null && parent.isLayoutRequested() && ViewCompat.isAttachedToWindow(view)) {
                    view.post((Runnable)(new SettleRunnable(this, view, state, 0)));
                } else {
                    this.startSettlingAnimation(view, state);
                }
            } else if (state == STATE_COLLAPSED || state == STATE_EXPANDED || hideable && state == STATE_HIDDEN) {
                this.state = state;
            }

        }
    }

    /**
     * Stores the state and, when the sheet still exists and a callback is set, updates the screen
     * through callback.owner, its presenter and the presenter's view, all cast to the offer detail
     * types. viewRef must be set, so this relies on a prior onLayoutChild.
     */
    public final void setStateInternal(int state) {
        if (this.state != state) {
            this.state = state;
            if ((View)this.viewRef.get() != null && callback != null) {
                OfferDetailActivity owner = (OfferDetailActivity) callback.owner;
                // The overlay shows on every change, including dragging and settling; only a
                // collapse hides it again.
                owner.sheetOverlay.setVisibility(View.VISIBLE);
                OfferDetailPresenterImpl presenter = (OfferDetailPresenterImpl) owner.presenter;
                OfferDetailView detailView = presenter.view;
                if (state == STATE_COLLAPSED) {
                    OfferDetailActivity activity = (OfferDetailActivity) detailView;
                    activity.sheetOverlay.setVisibility(View.GONE);
                    // The toolbar is faded in on collapse only when its alpha is below 240, so a
                    // repeat collapse does not start the fade again.
                    if (activity.toolbarBackground.getAlpha() < 240) {
                        activity.fadeToolbar(true);
                    }
                    activity.collapsedHeader.setVisibility(View.VISIBLE);
                    if (presenter.step == 1) {
                        // On step 1 a 0 to 1 animator runs for 4000 ms, and
                        // OfferDetailAnimatorListener receives each update.
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                        animator.setDuration(4000L);
                        animator.addUpdateListener(new OfferDetailAnimatorListener(activity, 1));
                        animator.start();
                    }
                    // Step 3 resolves on collapse. It goes to step 4 with the result shown when
                    // the offer has one, otherwise back to step 1 with the fallback view and
                    // progress hidden. Either way the activity refreshes.
                    // The sheet, which the countdown's end collapsed to a peek of 0, then peeks in
                    // again to show it.
                    if (presenter.step == 3) {
                        if (presenter.offer.hasResult()) {
                            presenter.step = 4;
                            activity.showResult(presenter.offer.getResult());
                        } else {
                            presenter.step = 1;
                            activity.fallbackView.setVisibility(View.VISIBLE);
                            if (activity.toolbarBackground.getAlpha() < 240) {
                                activity.fadeToolbar(true);
                            }
                            activity.setProgressVisible(false);
                        }
                        activity.refresh();
                        activity.expand();
                    }
                }
                // Expanding fades the toolbar out when its alpha is above 20 and hides the
                // collapsed header, the reverse of the collapsed branch.
                if (state == STATE_EXPANDED) {
                    OfferDetailActivity activity = (OfferDetailActivity) detailView;
                    if (activity.toolbarBackground.getAlpha() > 20) {
                        activity.fadeToolbar(false);
                    }
                    activity.collapsedHeader.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Maps the state to a target top: collapsed to collapsedOffset, expanded to expandedOffset,
     * hidden to parentHeight. Any other state, or hidden when the sheet is not hideable, throws
     * IllegalArgumentException before anything changes; for example STATE_HALF_EXPANDED throws.
     */
    public final void startSettlingAnimation(View child, int state) {
        int top;
        if (state == STATE_COLLAPSED) {
            top = this.collapsedOffset;
        } else if (state == STATE_EXPANDED) {
            top = this.expandedOffset;
        } else {
            if (!hideable || state != STATE_HIDDEN) {
                throw new IllegalArgumentException(StringConcat.join(state, "Illegal state argument: "));
            }

            top = this.parentHeight;
        }

        // Settling is reported before the move starts, so the activity shows its overlay while the
        // sheet travels.
        this.setStateInternal(STATE_SETTLING);

        ViewDragHelper helper = this.viewDragHelper;

        int settling = child.getLeft();
        // The sheet and -1 go into the helper's r and c before g runs with the sheet's left and
        // the target top; g's boolean picks between posting SettleRunnable and finishing at once.
        helper.r = child;
        helper.c = -1;
        boolean started = helper.g(settling, top, 0, 0);
        // When g reports false and a is 0, r is cleared so the helper keeps no reference to the
        // sheet.
        if (!started && helper.a == 0 && helper.r != null) {
            helper.r = null;
        }

        if (started) {
            // SettleRunnable gets the target state and is run on the next animation frame of the
            // sheet.
            SettleRunnable runnable = new SettleRunnable(this, child, state, 1);
            ViewCompat.postOnAnimation(child, runnable);
        } else {
            // Already at that top: nothing moves, so the state is reached at once.
            this.setStateInternal(state);
        }
    }

    /**
     * Searches depth-first in child index order and returns the view itself when it is a
     * NestedScrollingChild, else the first match found among its descendants, else null. For a
     * LinearLayout holding a header and a RecyclerView, the RecyclerView is returned.
     */
    public static View findScrollingChild(View view) {
        if (view instanceof NestedScrollingChild) {
            return view;
        } else {
            View scrollingChild;
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup)view;
                int count = viewGroup.getChildCount();
                for (int i = 0; i < count; ++i) {
                    scrollingChild = findScrollingChild(viewGroup.getChildAt(i));
                    if (scrollingChild != null) {
                        return scrollingChild;
                    }
                }
            }

            return null;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent,
                                         V child,
                                         MotionEvent event) {
        int action;
        // A hidden sheet marks the gesture as ignored and never intercepts.
        if (!child.isShown()) {
            this.ignoreEvents = true;
            return false;
        } else {
            action = event.getActionMasked();
            // Action 0 is ACTION_DOWN: each new gesture starts with no active pointer and a fresh
            // velocity tracker.
            if (action == 0) {
                this.activePointerId = -1;
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
            }

            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }

            this.velocityTracker.addMovement(event);
            View scrollingChild;
            switch(action) {
                case 0:
                    int touchX = (int)event.getX();
                    this.initialY = (int)event.getY();

                    // nestedScrollingChildRef is created in onLayoutChild, so a layout must have
                    // run before touches arrive; the reference itself may hold null.
                    scrollingChild = (View)this.nestedScrollingChildRef.get();
                    if (scrollingChild != null) {
                        if (parent.isPointInChildBounds(scrollingChild, touchX, this.initialY)) {
                            this.activePointerId = event.getPointerId(event.getActionIndex());
                            this.touchingScrollingChild = true;
                        }
                    }

                    // The gesture is ignored only when the down missed both the scrolling child
                    // and the sheet; with the sheet's top at 1700, a down at y 100 is ignored
                    // until the next up or cancel.
                    this.ignoreEvents = this.activePointerId == -1 && !parent.isPointInChildBounds(child, touchX, this.initialY);
                    break;
                // Cases 1 and 3 are ACTION_UP and ACTION_CANCEL; an ignored gesture is reset here
                // so the next one starts fresh, and nothing is intercepted.
                case 1:
                case 3:
                    this.touchingScrollingChild = false;
                    this.activePointerId = -1;
                    if (this.ignoreEvents) {
                        this.ignoreEvents = false;
                        return false;
                    }
            }

            // Let the drag helper decide whether it takes over the gesture
            if (!this.ignoreEvents) {
                ViewDragHelper helper = this.viewDragHelper;
                int helperAction = event.getActionMasked();
                int actionIndex = event.getActionIndex();
                // On a down, helper.a() runs before the event is recorded, and the helper's
                // tracker, l, is obtained on first use and then receives every event.
                if (helperAction == 0) {
                    helper.a();
                }
                if (helper.l == null) {
                    helper.l = VelocityTracker.obtain();
                }
                helper.l.addMovement(event);
                switch (helperAction) {
                    // On a down the pointer is passed to j, and m runs only when the view found by
                    // f is the helper's r and a is 2.
                    case 0: {
                        float x = event.getX();
                        float y = event.getY();
                        int pointerId = event.getPointerId(0);
                        helper.j(x, y, pointerId);
                        View toCapture = helper.f((int) x, (int) y);
                        if (toCapture == helper.r && helper.a == 2) {
                            helper.m(toCapture, pointerId);
                        }
                        break;
                    }
                    case 1:
                    case 3:
                        helper.a();
                        break;
                    // On a move, pointers are scanned only when d and e exist; dy is measured from
                    // e for each pointer that h accepts, and pastSlop needs a view under the
                    // pointer, a positive drag range and a distance above b.
                    case 2:
                        if (helper.d != null && helper.e != null) {
                            int pointerCount = event.getPointerCount();
                            for (int i = 0; i < pointerCount; i++) {
                                int pointerId = event.getPointerId(i);
                                if (helper.h(pointerId)) {
                                    float x = event.getX(i);
                                    float y = event.getY(i);
                                    float dy = y - helper.e[pointerId];
                                    View toCapture = helper.f((int) x, (int) y);
                                    SheetCallback helperCallback = helper.q;
                                    boolean pastSlop = toCapture != null
                                            && helperCallback.getViewVerticalDragRange() > 0
                                            && Math.abs(dy) > helper.b;
                                    if (pastSlop) {
                                        // The projected top is clamped into the owner's drag
                                        // bounds. With bounds 600 to 1837, a top of 1700 and dy of
                                        // -1200 give 500, clamped to 600; if the clamp leaves the
                                        // top unchanged, such as at 600 with dy -50, the scan
                                        // stops and nothing is captured.
                                        int top = toCapture.getTop();
                                        int newTop = (int) dy + top;
                                        MyBottomSheetBehavior owner = (MyBottomSheetBehavior) helperCallback.owner;
                                        int minTop = owner.fullyExpandedOffset;
                                        int maxTop = owner.halfExpandedOffset;
                                        if (newTop < minTop) {
                                            newTop = minTop;
                                        } else if (newTop > maxTop) {
                                            newTop = maxTop;
                                        }
                                        int range = helperCallback.getViewVerticalDragRange();
                                        if (range == 0 || range > 0 && newTop == top) {
                                            break;
                                        }
                                    }
                                    // The scan ends once a is 1 or m accepts the view; k then
                                    // receives the event.
                                    if (helper.a == 1 || pastSlop && helper.m(toCapture, pointerId)) {
                                        break;
                                    }
                                }
                            }
                            helper.k(event);
                        }
                        break;
                    // Case 5 is ACTION_POINTER_DOWN: the extra pointer is passed to j and, while a
                    // is 2, m runs when that pointer is over r.
                    case 5: {
                        int pointerId = event.getPointerId(actionIndex);
                        float x = event.getX(actionIndex);
                        float y = event.getY(actionIndex);
                        helper.j(x, y, pointerId);
                        if (helper.a == 2) {
                            View toCapture = helper.f((int) x, (int) y);
                            if (toCapture == helper.r) {
                                helper.m(toCapture, pointerId);
                            }
                        }
                        break;
                    }
                    // Case 6 is ACTION_POINTER_UP; the lifted pointer's id goes to c.
                    case 6:
                        helper.c(event.getPointerId(actionIndex));
                        break;
                }
                // Returning true here sends the rest of the gesture to onTouchEvent.
                if (helper.a == 1) {
                    return true;
                }
            }

            // A second reason to intercept: a move outside the scrolling child, while not
            // dragging, that has moved more than b from initialY. With b at 24 and initialY at
            // 1750, a move to 1720 is 30 away and is intercepted.
            scrollingChild = (View)this.nestedScrollingChildRef.get();
            return action == 2 && scrollingChild != null && !this.ignoreEvents && this.state != STATE_DRAGGING
                    && !parent.isPointInChildBounds(scrollingChild, (int)event.getX(), (int)event.getY())
                    && Math.abs((float)this.initialY - event.getY()) > (float)this.viewDragHelper.b;
        }
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        int savedTop;
        // A child inside a parent that fits system windows is made to fit them too.
        if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
            child.setFitsSystemWindows(true);
        }

        WindowInsetsCompat insetCompat = ViewCompat.getRootWindowInsets(child);
        int insetBottom;
        // The bottom inset is used only on SDK levels above UPSIDE_DOWN_CAKE; on all others it is
        // zero.
        if (insetCompat != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            insetBottom = insetCompat.getSystemWindowInsetBottom();
        } else {
            insetBottom = 0;
        }

        // The top is saved before the parent lays the child out, so a drag or settle can be put
        // back where it was.
        savedTop = child.getTop();

        parent.onLayoutChild(child, layoutDirection);
        this.parentHeight = parent.getHeight();

        int peek;
        if (peekHeightAuto) {
            if (peekHeightMin == 0) {
                peekHeightMin = parent.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_peek_height_min);
            }

            // Automatic peek is the parent height minus a 16:9 box of its width, at least
            // peekHeightMin; multiplying first keeps precision. For 1080 by 2000, 1080 * 9 / 16 is
            // 607, giving a peek of 1393.
            peek = Math.max(peekHeightMin, this.parentHeight - parent.getWidth()
                    * 9 / 16);
        } else {
            peek = peekHeight;
        }

        // For a parent of 2000, a sheet of 1400, no inset and a peek of 300: fullyExpandedOffset
        // is 600, expandedOffset is 600 + 600 / 7 = 685, collapsedOffset is max(1700, 685) = 1700,
        // and halfExpandedOffset is 1700 + 685 / 5 = 1837.
        fullyExpandedOffset = Math.max(0, parentHeight - child.getHeight() - insetBottom);

        expandedOffset = fullyExpandedOffset + fullyExpandedOffset / 7;

        // Collapsed is never above expanded, even when the peek is taller than the sheet.
        this.collapsedOffset = Math.max(parentHeight - (insetBottom + peek), expandedOffset);

        this.halfExpandedOffset = collapsedOffset + expandedOffset / 5;

        if (this.peekHeightGesture) {

            this.peekHeightGesture = true;
            if(peekHeight != 0){
                fullyExpandedOffset = collapsedOffset - 100;
                expandedOffset = collapsedOffset;
            }
        }

        // Dragging and settling put back the saved top so a layout during a gesture does not jump;
        // at rest the top is shifted by the state's offset.
        switch (this.state) {
            case STATE_COLLAPSED:
                ViewCompat.offsetTopAndBottom(child, this.collapsedOffset);
                break;
            case STATE_DRAGGING:
            case STATE_SETTLING:
                ViewCompat.offsetTopAndBottom(child, savedTop - child.getTop());
                break;
            case STATE_EXPANDED:
                ViewCompat.offsetTopAndBottom(child, this.expandedOffset);
                break;
            case STATE_HIDDEN:
                if (hideable) {
                    ViewCompat.offsetTopAndBottom(child, this.parentHeight);
                }
                break;
        }

        // The helper is made once and reused across layouts.
        if (this.viewDragHelper == null) {
            this.viewDragHelper = new ViewDragHelper(parent.getContext(), parent, this.dragCallback);
        }

        // Both references are renewed each layout, so a replaced sheet or scrolling child is
        // picked up.
        this.viewRef = new WeakReference(child);
        this.nestedScrollingChildRef = new WeakReference(findScrollingChild(child));
        return true;
    }

    /**
     * Flings from any other target are not claimed. From the tracked scroller, a fling is claimed
     * while the sheet is not expanded, so the content does not fling under it; once expanded, the
     * superclass decides.
     */
    @Override
    public final boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target,
                                    float velocityX, float velocityY) {
        return target == this.nestedScrollingChildRef.get() && (this.state != STATE_EXPANDED || super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY));
    }

    /**
     * Only the tracked scroller moves the sheet. Upward dy moves the sheet before the content,
     * stopping at expandedOffset: with expanded at 685, a top of 1700 and dy 40 consume all 40
     * while dragging; a top of 700 consumes 15, lands on 685 and expands. At 685 nothing is
     * consumed and the content scrolls.
     */
    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {
        if (target != this.nestedScrollingChildRef.get()) return;

        int currentTop = child.getTop();
        int newTop = currentTop - dy;

        if (dy > 0) { // Scrolling UP
            if (newTop < expandedOffset) {
                consumed[1] = currentTop - expandedOffset;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                setStateInternal(STATE_EXPANDED);
            } else {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -dy);
                setStateInternal(STATE_DRAGGING);
            }
        } else if (dy < 0) { // Scrolling DOWN
            // Downward movement reaches the sheet only when the scroller is already at its top; a
            // non-hideable sheet stops at collapsedOffset, while a hideable one takes the full dy.
            if (!target.canScrollVertically(-1)) {
                if (newTop > collapsedOffset && !hideable) {
                    consumed[1] = currentTop - collapsedOffset;
                    ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                    setStateInternal(STATE_COLLAPSED);
                } else {
                    consumed[1] = dy;
                    ViewCompat.offsetTopAndBottom(child, -dy);
                    setStateInternal(STATE_DRAGGING);
                }
            }
        }
        // Even with dy of zero, the slide offset is sent and nestedScrolled is set.
        dispatchOnSlide(child.getTop());
        lastNestedScrollDy = dy;
        nestedScrolled = true;
    }

    /**
     * The offset is 0 at collapsedOffset and 1 at expandedOffset, and it is negative below
     * collapsed. With collapsed 1700, expanded 685 and parent 2000, a top of 1192 gives 508 /
     * 1015, about 0.5, and 1850 gives -150 / 300 = -0.5. The first formula is also used when
     * expanded equals collapsed, keeping the second formula's divisor away from zero.
     */
    public final void dispatchOnSlide(int top) {
        View bottomSheet =  (View)this.viewRef.get();
        if (bottomSheet != null && callback != null) {
            float slideOffset;
            if (top > this.collapsedOffset || this.collapsedOffset == this.expandedOffset) {
                slideOffset = ((float)(this.collapsedOffset - top)) / ((float)(this.parentHeight - this.collapsedOffset));
            } else {
                slideOffset = ((float)(this.collapsedOffset - top)) / ((float)(this.collapsedOffset - this.expandedOffset));
            }

            callback.onSlide(slideOffset);
        }
    }

    @Override
    public final void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
        // The cast needs the SavedState made by onSaveInstanceState. Dragging and settling become
        // collapsed so the sheet comes back at rest; the next onLayoutChild places it.
        drag.SavedState ss = (drag.SavedState) state;
        super.onRestoreInstanceState(parent, child, ss.superState);
        int savedState = ss.state;
        if (savedState == STATE_DRAGGING) {
            savedState = STATE_COLLAPSED;
        } else if (savedState == STATE_SETTLING) {
            savedState = STATE_COLLAPSED;
        }
        this.state = savedState;
    }

    @Override
    public final Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return new drag.SavedState((AbsSavedState) super.onSaveInstanceState(parent, child), this.state);
    }

    /**
     * Accepts only vertical nested scrolls and clears what the last scroll recorded.
     */
    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        this.lastNestedScrollDy = 0;
        this.nestedScrolled = false;
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    /**
     * A sheet exactly at expandedOffset becomes expanded. Otherwise only a nested scroll by the
     * tracked scroller, after at least one pre-scroll step, settles the sheet: an upward last step
     * expands it, and otherwise the hide test, then the nearest or collapsed rule, decides.
     */
    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        int top;
        int targetState;
        if (child.getTop() == expandedOffset) {
            this.setStateInternal(STATE_EXPANDED);
        } else if (target == this.nestedScrollingChildRef.get() && nestedScrolled) {
            if (this.lastNestedScrollDy > 0) {
                top = this.expandedOffset;
                targetState = STATE_EXPANDED;
            } else {
                int childTop;
                if (hideable) {
                    // The behavior's tracker must already exist from earlier touch events, since
                    // it is read here without a check.
                    this.velocityTracker.computeCurrentVelocity(1000, this.maximumVelocity);
                    VelocityTracker tracker = this.velocityTracker;
                    int pointerId = this.activePointerId;
                    float yvel = tracker.getYVelocity(pointerId);
                    // Hides when skipCollapsed is set, or when the top is at or below collapsed
                    // and the top projected 0.1 s ahead lies more than half a peek from collapsed.
                    // With collapsed 1700, peek 300, a top of 1750 and 1500 px/s: 1750 + 150 -
                    // 1700 = 200, and 200 / 300 is 0.67, so the sheet hides.
                    if (skipCollapsed || child.getTop() >= this.collapsedOffset && Math.abs((float)child.getTop() + yvel * 0.1F - (float)this.collapsedOffset) / (float)this.peekHeight > 0.5F) {
                        top = this.parentHeight;
                        targetState = STATE_HIDDEN;

                        ViewDragHelper helper = this.viewDragHelper;
                        int childLeft = child.getLeft();
                        helper.r = child;
                        helper.c = -1;
                        boolean settling = helper.g(childLeft, top, 0, 0);
                        if (!settling && helper.a == 0 && helper.r != null) {
                            helper.r = null;
                        }

                        if (settling) {
                            this.setStateInternal(STATE_SETTLING);
                            ViewCompat.postOnAnimation(child, new SettleRunnable(this, child, targetState, 1));
                        } else {
                            this.setStateInternal(targetState);
                        }

                        this.nestedScrolled = false;
                        return;
                    }
                }

                // With no movement in the last step the sheet settles at the nearer of expanded
                // and collapsed; a top of 1100 with 685 and 1700 goes to expanded. A downward last
                // step always collapses.
                if (this.lastNestedScrollDy == 0) {
                    childTop = child.getTop();
                    int currentDistance2 = Math.abs(childTop - this.expandedOffset);
                    int currentDistance1 = Math.abs(childTop - this.collapsedOffset);
                    if (currentDistance2 < currentDistance1) {
                        top = this.expandedOffset;
                        targetState = STATE_EXPANDED;
                    } else {
                        top = this.collapsedOffset;
                        targetState = STATE_COLLAPSED;
                    }
                } else {
                    top = this.collapsedOffset;
                    targetState = STATE_COLLAPSED;
                }
            }

            // Same settle sequence as startSettlingAnimation, without its state check.
            ViewDragHelper helper = this.viewDragHelper;
            int childLeft = child.getLeft();
            helper.r = child;
            helper.c = -1;
            boolean settling = helper.g(childLeft, top, 0, 0);
            if (!settling && helper.a == 0 && helper.r != null) {
                helper.r = null;
            }

            if (settling) {
                this.setStateInternal(STATE_SETTLING);
                ViewCompat.postOnAnimation(child, new SettleRunnable(this, child, targetState, 1));
            } else {
                this.setStateInternal(targetState);
            }

            this.nestedScrolled = false;
        }
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout coordinatorLayout, V child, MotionEvent event) {
        if (!child.isShown()) {
            return false;
        }

        int action = event.getActionMasked();
        // A down that arrives mid-drag is consumed before the helper sees it.
        if (state == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
            return true;
        }

        // Feed the event to the drag helper
        if (viewDragHelper != null) {

            ViewDragHelper dragHelper = viewDragHelper;
            
            int actionMasked = event.getActionMasked();
            int actionIndex = event.getActionIndex();

            if(actionMasked == 0) {
                dragHelper.a();
            }

            if(dragHelper.l == null) {
                dragHelper.l = VelocityTracker.obtain();
            }

            dragHelper.l.addMovement(event);

            int pointerId;
            float y;

            switch(actionMasked) {

                // Unlike the intercept path, the view under the down is passed to m without
                // comparing it to r.
                case 0:
                    float downX = event.getX();
                    float downY = event.getY();
                    pointerId = event.getPointerId(0);
                    View toCapture = dragHelper.f((int)downX, (int)downY);
                    dragHelper.j(downX, downY, pointerId);
                    dragHelper.m(toCapture, pointerId);
                    break;
                case 1:
                    // On ACTION_UP, i runs only when a is 1, then a() runs.
                    if(dragHelper.a == 1) {
                        dragHelper.i();
                    }

                    dragHelper.a();
                    break;
                case 2:
                    int i;
                    // While a is 1, the pointer stored in c moves r. Its x and y deltas come from
                    // f and g at that pointer's index, and the new top is clamped into the drag
                    // bounds. With bounds 600 to 1837, a top of 650 and a delta of -80 give 570,
                    // clamped to 600, so the sheet moves by -50.
                    if(dragHelper.a == 1) {
                        if(dragHelper.h(dragHelper.c)) {
                            i = event.findPointerIndex(dragHelper.c);
                            float x = event.getX(i);
                            y = event.getY(i);
                            int idx = (int)(x - dragHelper.f[dragHelper.c]);
                            i = (int)(y - dragHelper.g[dragHelper.c]);
                            int topBound = dragHelper.r.getTop() + i;
                            int leftBound = dragHelper.r.getLeft();
                            int topBound1 = dragHelper.r.getTop();
                            if(idx != 0) {
                                ViewCompat.offsetLeftAndRight(dragHelper.r, dragHelper.r.getLeft() - leftBound);
                            }

                            if(i != 0) {
                                View topBound2 = dragHelper.r;
                                MyBottomSheetBehavior mbsc = (MyBottomSheetBehavior) dragHelper.q.owner;

                                topBound = topBound < mbsc.fullyExpandedOffset ?
                                        mbsc.fullyExpandedOffset :
                                        topBound > mbsc.halfExpandedOffset ?
                                                mbsc.halfExpandedOffset :
                                                topBound;

                                ViewCompat.offsetTopAndBottom(topBound2, topBound - topBound1);
                            }

                            // The slide offset is sent with the clamped top, so listeners never
                            // see a value past the drag bounds.
                            if(idx != 0 || i != 0) {
                                ((MyBottomSheetBehavior)dragHelper.q.owner).dispatchOnSlide(topBound);
                            }

                            dragHelper.k(event);
                        }
                    } else {
                        // Without a capture, the scan matches the intercept path's test of view,
                        // drag range and distance, but without the clamp check.
                        int pointerCount = event.getPointerCount();
                        for (i = 0; i < pointerCount; i++) {
                            pointerId = event.getPointerId(i);

                            if(dragHelper.h(pointerId)) {
                                float x = event.getX(i);
                                y = event.getY(i);
                                float dy = y - dragHelper.e[pointerId];

                                if(dragHelper.a != 1) {
                                    View topChild = dragHelper.f((int) x, (int) y);
                                    int canVDr = 0;
                                    if (topChild != null) {
                                        if (dragHelper.q.getViewVerticalDragRange() > 0) {
                                            canVDr = 1;
                                        }
                                    }

                                    canVDr &= Math.abs(dy) > dragHelper.b ? 1 : 0;

                                    if (canVDr != 0 && dragHelper.m(topChild, pointerId)) {
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }

                        dragHelper.k(event);
                    }
                    break;
                // On cancel, e(0.0F) runs only when a is 1, then a() runs.
                case 3:
                    if(dragHelper.a == 1) {
                        dragHelper.e(0.0F);
                    }

                    dragHelper.a();
                    break;
                // While a is 0, a new pointer goes to m with the view under it; otherwise it goes
                // to m only when it lands inside r's bounds, where left and top are inclusive and
                // right and bottom exclusive.
                case 5:
                    pointerId = event.getPointerId(actionIndex);
                    float pointerX = event.getX(actionIndex);
                    y = event.getY(actionIndex);
                    dragHelper.j(pointerX, y, pointerId);
                    if(dragHelper.a == 0) {
                        View pointerChild = dragHelper.f((int)pointerX, (int)y);
                        dragHelper.m(pointerChild, pointerId);
                    } else {
                        int inside = 0;
                        int pointerIntX = (int)pointerX;
                        i = (int)y;
                        View captured = dragHelper.r;
                        if (captured != null && pointerIntX >= captured.getLeft() && pointerIntX < captured.getRight() && i >= captured.getTop() && i < captured.getBottom()) {
                            inside = 1;
                        }

                        if (inside != 0) {
                            dragHelper.m(dragHelper.r, pointerId);
                        }
                    }
                    break;
                case 6:
                    pointerId = event.getPointerId(actionIndex);
                    // When the lifted pointer is the one in c while a is 1, another pointer over r
                    // that m accepts takes over; if none does, i runs.
                    if(dragHelper.a == 1 && pointerId == dragHelper.c) {
                        int newActive = -1;
                        int count = event.getPointerCount();

                        for(i = 0; i < count; ++i) {
                            int id = event.getPointerId(i);
                            if(id != dragHelper.c) {
                                View under = dragHelper.f((int) event.getX(i), (int) event.getY(i));
                                if(under == dragHelper.r && dragHelper.m(under, id)) {
                                    newActive = dragHelper.c;
                                    break;
                                }
                            }
                        }

                        if(newActive == -1) {
                            dragHelper.i();
                        }
                    }

                    dragHelper.c(pointerId);
            }
        }


        // The behavior's own tracker restarts with each new gesture; onStopNestedScroll reads it through
        // activePointerId.
        if (action == MotionEvent.ACTION_DOWN) {
            activePointerId = -1;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);

        // Once a move outside an ignored gesture is more than b from initialY, measured from the
        // down seen in onInterceptTouchEvent, the sheet and the pointer id go to the helper's b.
        if (action == MotionEvent.ACTION_MOVE && !ignoreEvents)
            if (Math.abs(initialY - event.getY()) > viewDragHelper.b)
                viewDragHelper.b(child, event.getPointerId(event.getActionIndex()));

        return !ignoreEvents;
    }

    /**
     * Passed to the drag helper in onLayoutChild; the drag code casts its owner back to this
     * behavior through helper.q to read the drag bounds.
     */
    public final SheetCallback dragCallback = new SheetCallback(21, this);

    /**
     * Leaves the field defaults: a fixed peek of 0, collapsed, not hideable, and a zero
     * maximumVelocity.
     */
    public MyBottomSheetBehavior() {
    }

    public MyBottomSheetBehavior(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        TypedArray a = ctx.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.BottomSheetBehavior_Layout);
        TypedValue value;
        // A raw peek value of -1 selects the automatic peek; otherwise the value is read in
        // pixels, and a missing attribute also yields -1 and so also the automatic peek.
        if ((value = a.peekValue(com.google.android.material.R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight)) != null && value.data == -1) {
            this.setPeekHeight(value.data);
        } else {
            this.setPeekHeight(a.getDimensionPixelSize(com.google.android.material.R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight, -1));
        }

        this.skipCollapsed = a.getBoolean(com.google.android.material.R.styleable.BottomSheetBehavior_Layout_behavior_skipCollapsed, false);
        a.recycle();
        // Density-scaled fling ceiling used when velocity is computed in onStopNestedScroll.
        this.maximumVelocity = (float) ViewConfiguration.get(ctx).getScaledMaximumFlingVelocity();

        // The gesture mode stays off unless something sets the public field after construction.
        this.peekHeightGesture = false;
    }
}
