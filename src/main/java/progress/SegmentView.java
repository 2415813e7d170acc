package progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

/**
 * One side of the square loading animation (app.ui.ProgressAnimator): a line in one colour drawn
 * from its start point toward its end point, as far as its progress says (0 draws nothing, 0.5
 * the whole side).
 */
public final class SegmentView extends View {
    public final Paint paint;
    public final Point start;
    public final Point end;
    public float progress;

    public SegmentView(Context context, int color, Point start, Point end) {
        super(context);
        this.start = start;
        this.end = end;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.STROKE);
        // A quarter of a 16 dp line for each side of the square
        this.paint.setStrokeWidth(4f * context.getResources().getDisplayMetrics().density);
        this.paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // invalidate has to run on the UI thread, so progress is set from there.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress is doubled and clamped to 0..1: 0.25 draws half the side, 0.5 and above the
        // whole side, and anything below 0 draws nothing.
        float fraction = Math.min(1f, Math.max(0f, 2f * progress));
        if (fraction == 0f) {
            return;
        }
        // Example: start (0,0), end (100,0) and progress 0.3 give a fraction of 0.6 and a line to
        // (60,0).
        float x = start.x + (end.x - start.x) * fraction;
        float y = start.y + (end.y - start.y) * fraction;
        canvas.drawLine(start.x, start.y, x, y, paint);
    }
}
