/*
 * Draws a white filled circle that a countdown eats away as a shrinking pie slice, and that can
 * grow from 35 dp to 90 dp square and slide from fixed base margins to where it sat when first
 * drawn. The first onDraw records that spot as offsets, then setMoveProgress and setSizeProgress
 * interpolate the RelativeLayout margins and size for progress 0 to 1. A pending reset is applied
 * after the next draw.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.views;

import app.ui.ConfigHolder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import android.view.View;

public class CircleView extends View {

    public final int baseLeft;
    public final Paint paint;
    public final int baseTop;

    public RectF bounds;
    public float sweepAngle;
    public float startAngle;
    public int topOffset;
    public int leftOffset;

    public final int startHeight;
    public final int startWidth;

    public final int widthDelta;
    public final int heightDelta;

    public boolean reset = false;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
        sweepAngle = 360;
        startAngle = 270;

        startWidth = ConfigHolder.dpToPx(context, 35);
        startHeight = ConfigHolder.dpToPx(context, 35);

        widthDelta = ConfigHolder.dpToPx(context, 90) - startWidth;
        heightDelta = ConfigHolder.dpToPx(context, 90) - startHeight;

        baseTop = ConfigHolder.dpToPx(context, 17);
        baseLeft = ConfigHolder.dpToPx(context, 7);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bounds == null) {
            int[] location = new int[2];
            getLocationOnScreen(location);

            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            // Offsets measure from the base margins to the first-drawn spot, so move progress 1
            // gives a left margin equal to the screen x and the original top margin.
            leftOffset = location[0] - baseLeft;
            topOffset = params.topMargin - baseTop;
            bounds = new RectF(0, 0, getWidth(), getHeight());
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, paint);
        if (reset) {
            reset = false;
            setSizeProgress(0);
            setMoveProgress(0);
        }
    }

    public void setCountdownProgress(float value) {
        // Value 0 draws the full circle from 12 o'clock; value 90 gives start 0 and sweep 270,
        // leaving the quarter from 12 to 3 o'clock empty.
        startAngle = (270 + value) % 360;
        sweepAngle = 360 - value;
        requestLayout();
    }

    public void setMoveProgress(float value) {
        // Before the first draw both offsets are 0, so any value keeps the view at the base
        // margins.
        final int top = (int) (baseTop + topOffset * value);
        final int left = (int) (baseLeft + leftOffset * value);
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = top;
        params.leftMargin = left;
    }

    public void setReset(boolean value) {
        reset = value;
    }

    public void setSizeProgress(float value) {
        // Value 0.5 gives the px of 35 dp plus half the px gap to 90 dp, about 62.5 dp, truncated
        // to an int.
        final int width = (int) (startWidth + widthDelta * value);
        final int height = (int) (startHeight + heightDelta * value);
        bounds = new RectF(0, 0, width, height);
        final ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
    }
}
