/*
 * Holds the path, paints and colours used to draw a shadow. The constructor starts from black,
 * sets up a fully transparent clear paint, and makes a dithered fill paint plus a second paint
 * copied from it.
 */
package drawing;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowStyle {
    public final Path path = new Path();

    public final Paint clearPaint = new Paint();
    public final Paint startPaint = new Paint();
    public final Paint blurPaint;
    public final Paint blurPaintCopy;

    public int startColor;
    public int midColor;
    public int endColor;

    public static final int[] gradientColors3 = new int[3];
    public static final float[] gradientStops3 = new float[] { 0f, 0.5f, 1f };
    public static final int[] gradientColors4 = new int[4];
    public static final float[] gradientStops4 = new float[] { 0f, 0f, 0.5f, 1f };

    public ShadowStyle() {
        setColors(0xFF000000);
        clearPaint.setColor(0x00000000);

        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        blurPaintCopy = new Paint(blurPaint);
    }

    /**
     * Alpha steps down from 68 to 20 to 0 out of 255. For black this gives 0x44000000, 0x14000000
     * and 0x00000000. Only startPaint takes the new colour.
     */
    public final void setColors(int rgb) {
        startColor = ColorUtils.setAlphaComponent(rgb, 68);
        midColor = ColorUtils.setAlphaComponent(rgb, 20);
        endColor = ColorUtils.setAlphaComponent(rgb, 0);
        startPaint.setColor(startColor);
    }
}
