/*
 * Draws three concentric white rings that spread out and fade like a ripple as setProgress goes
 * from 0 to 1; the second and third rings start at progress 0.15 and 0.3.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import android.view.View;

public class CirclesView extends View {

    public final Paint paint;

    public float firstRadius;
    public float secondRadius;
    public float thirdRadius;

    public int firstAlpha;
    public int secondAlpha;
    public int thirdAlpha;

    public CirclesView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(7);
        paint.setColor(Color.WHITE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(getWidth() / 2F, getHeight() / 2);
        paint.setAlpha(firstAlpha);
        canvas.drawCircle(0, 0, firstRadius, paint);
        paint.setAlpha(secondAlpha);
        canvas.drawCircle(0, 0, secondRadius, paint);
        paint.setAlpha(thirdAlpha);
        canvas.drawCircle(0, 0, thirdRadius, paint);
    }

    public void setProgress(float value) {
        final float remaining = 1F - value;

        // control first circle
        firstAlpha = Math.max(0, (int) ((remaining - 0.3F) * 255 * 1.42F));
        // With factor 1.42 the first ring reaches half the width near value 0.70, where its alpha
        // also reaches 0; at 0.5 alpha is 72 and radius 0.71 of the half-width.
        firstRadius = Math.min(getWidth() / 2, getWidth() / 2 * value * 1.42F);
        // Below a ring's threshold its fields are not touched, so it keeps its last values, 0
        // until first reached.
        if (value >= 0.15F) {

            // control second circle
            secondAlpha = Math.max(0, (int) ((remaining - 0.15F) * 255 * 1.42F));
            secondAlpha = Math.min(secondAlpha, 255);
            secondRadius = Math.max(0, (value - 0.15F) * (getWidth() / 2) * 1.42F);
            secondRadius = Math.min(secondRadius, getWidth() / 2);
        }
        if (value >= 0.3F) {

            // control third circle
            thirdAlpha = (int) ((1F - value) * 255 * 1.42F);
            thirdAlpha = Math.min(255, thirdAlpha);
            thirdRadius = Math.max(0, (value - 0.3F) * (getWidth() / 2) * 1.42F);
        }
        requestLayout();
    }
}
