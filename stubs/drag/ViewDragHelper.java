// Stand-in for androidx.customview's ViewDragHelper as MyBottomSheetBehavior uses it: that behavior works the
// helper's drag state, pointer and motion history and its steps directly (members the real ViewDragHelper keeps
// private, and it can't be subclassed), so the real class can't serve. Written from those callers: the members
// they use, plus continueSettling for drag.SettleRunnable.
package drag;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import callback.SheetCallback;

public final class ViewDragHelper {
    /** Drag state: 0 idle, 1 dragging, 2 settling. */
    public int a;
    /** Touch slop in pixels. */
    public int b;
    /** Id of the pointer dragging the captured view, or -1. */
    public int c = -1;
    /** Initial x, initial y, last x and last y of each pointer, indexed by pointer id (null until one is seen). */
    public float[] d;
    public float[] e;
    public float[] f;
    public float[] g;
    /** Velocity tracker, created by the callers on the first event of a gesture. */
    public VelocityTracker l;
    /** The callback told of captures, moves, releases and state changes. */
    public final SheetCallback q;
    /** The captured view, or null. */
    public View r;

    private final ViewGroup parent;
    private final OverScroller scroller;
    private final float maxVelocity;
    /** One bit per pointer id that has motion history. */
    private int pointersDown;

    public ViewDragHelper(Context context, ViewGroup parent, SheetCallback callback) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.b = configuration.getScaledTouchSlop();
        this.maxVelocity = configuration.getScaledMaximumFlingVelocity();
        this.parent = parent;
        this.q = callback;
        this.scroller = new OverScroller(context, new DecelerateInterpolator());
    }

    /** Cancels the gesture: forgets the active pointer and all motion history and drops the velocity tracker. */
    public void a() {
        this.c = -1;
        if (this.d != null) {
            java.util.Arrays.fill(this.d, 0f);
            java.util.Arrays.fill(this.e, 0f);
            java.util.Arrays.fill(this.f, 0f);
            java.util.Arrays.fill(this.g, 0f);
        }
        this.pointersDown = 0;
        if (this.l != null) {
            this.l.recycle();
            this.l = null;
        }
    }

    /** Captures child, a child of the parent, for dragging by the given pointer. */
    public void b(View child, int pointerId) {
        if (child.getParent() != this.parent) {
            throw new IllegalArgumentException("The captured view must be a child of the drag helper's parent");
        }
        this.r = child;
        this.c = pointerId;
        // No onViewCaptured call here, unlike androidx's captureChildView, which makes it before
        // dragging starts.
        setDragState(1);
    }

    /** Forgets one pointer's motion history. */
    public void c(int pointerId) {
        if (!h(pointerId)) {
            return;
        }
        this.d[pointerId] = 0f;
        this.e[pointerId] = 0f;
        this.f[pointerId] = 0f;
        this.g[pointerId] = 0f;
        this.pointersDown &= ~(1 << pointerId);
    }

    /** Releases the captured view with the given vertical velocity; the callback may start a settle. */
    public void e(float yvel) {
        this.q.onViewReleased(this.r, yvel);
        if (this.a == 1) {
            setDragState(0);
        }
    }

    /** The topmost child of the parent under the point, or null. */
    public View f(int x, int y) {
        // Child order is by index only; androidx asks the callback's getOrderedChildIndex.
        for (int i = this.parent.getChildCount() - 1; i >= 0; i--) {
            View child = this.parent.getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /**
     * Starts moving the captured view to (left, top); the move then runs through continueSettling. Returns false,
     * and goes idle, when the view is already there.
     */
    public boolean g(int left, int top, int xvel, int yvel) {
        // xvel and yvel are unused here; androidx's ViewDragHelper also weighs them into the
        // duration.
        int startLeft = this.r.getLeft();
        int startTop = this.r.getTop();
        int dx = left - startLeft;
        int dy = top - startTop;
        if (dx == 0 && dy == 0) {
            this.scroller.abortAnimation();
            setDragState(0);
            return false;
        }
        // 200 ms for a short move up to 600 ms for one across the whole parent.
        int duration = Math.min(600, Math.max(200, Math.abs(dy) * 600 / Math.max(1, this.parent.getHeight())));
        this.scroller.startScroll(startLeft, startTop, dx, dy, duration);
        setDragState(2);
        return true;
    }

    /** Whether the pointer has motion history (is down); the callers check it before indexing the arrays. */
    public boolean h(int pointerId) {
        return pointerId >= 0 && pointerId < 32 && (this.pointersDown & (1 << pointerId)) != 0;
    }

    /** Releases the captured view with the active pointer's vertical velocity, in pixels per second. */
    public void i() {
        // No minimum-velocity cut here; androidx zeroes velocities below its minimum fling
        // velocity.
        this.l.computeCurrentVelocity(1000, this.maxVelocity);
        e(this.l.getYVelocity(this.c));
    }

    /** Records where a pointer went down. */
    public void j(float x, float y, int pointerId) {
        if (pointerId < 0 || pointerId >= 32) {
            return;
        }
        if (this.d == null || this.d.length <= pointerId) {
            int size = pointerId + 1;
            this.d = this.d == null ? new float[size] : java.util.Arrays.copyOf(this.d, size);
            this.e = this.e == null ? new float[size] : java.util.Arrays.copyOf(this.e, size);
            this.f = this.f == null ? new float[size] : java.util.Arrays.copyOf(this.f, size);
            this.g = this.g == null ? new float[size] : java.util.Arrays.copyOf(this.g, size);
        }
        this.d[pointerId] = x;
        this.f[pointerId] = x;
        this.e[pointerId] = y;
        this.g[pointerId] = y;
        this.pointersDown |= 1 << pointerId;
    }

    /** Records the last position of every pointer of the event that is down. */
    public void k(MotionEvent event) {
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            int pointerId = event.getPointerId(i);
            if (h(pointerId)) {
                this.f[pointerId] = event.getX(i);
                this.g[pointerId] = event.getY(i);
            }
        }
    }

    /** Captures the view for the pointer if it is already captured by it or the callback accepts it. */
    public boolean m(View toCapture, int pointerId) {
        if (toCapture == this.r && this.c == pointerId) {
            return true;
        }
        if (toCapture != null && this.q.tryCaptureView(toCapture, pointerId)) {
            b(toCapture, pointerId);
            return true;
        }
        return false;
    }

    /** One frame of a settle started by g: moves the captured view on. Returns whether it is still settling. */
    public boolean continueSettling() {
        if (this.a == 2) {
            boolean keepGoing = this.scroller.computeScrollOffset();
            int x = this.scroller.getCurrX();
            int y = this.scroller.getCurrY();
            int dx = x - this.r.getLeft();
            int dy = y - this.r.getTop();
            if (dx != 0) {
                ViewCompat.offsetLeftAndRight(this.r, dx);
            }
            if (dy != 0) {
                ViewCompat.offsetTopAndBottom(this.r, dy);
            }
            if (dx != 0 || dy != 0) {
                this.q.onViewPositionChanged(this.r, y);
            }
            if (keepGoing && x == this.scroller.getFinalX() && y == this.scroller.getFinalY()) {
                this.scroller.abortAnimation();
                keepGoing = false;
            }
            if (!keepGoing) {
                // Goes idle at once; androidx's continueSettling(true) posts this to the parent
                // instead.
                setDragState(0);
            }
        }
        return this.a == 2;
    }

    private void setDragState(int state) {
        if (this.a != state) {
            this.a = state;
            this.q.onViewDragStateChanged(state);
            if (state == 0) {
                this.r = null;
            }
        }
    }
}
