/*
 * Draws one line per entry in items over the RecyclerView's content, sizing each line from
 * CarouselBounds on the carousel layout manager. Horizontally scrolling carousels get a vertical
 * line, and the others get a horizontal one.
 */
package carousel.support;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import colors.ColorMath;

import com.google.android.material.carousel.CarouselLayoutManager;

import androidx.recyclerview.widget.RecyclerView.ItemDecoration;

import is.dorrezo.einkaklubburinn.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselOutlineDecoration extends ItemDecoration {
    public final Paint paint = new Paint();
    public final List<CarouselItem> items = Collections.unmodifiableList(new ArrayList<CarouselItem>());

    public CarouselOutlineDecoration() {
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        // Each draw replaces the constructor's stroke width of 5 with the carousel_line_width
        // dimension.
        this.paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.carousel_line_width));
        for (CarouselItem carouselItem : this.items) {
            carouselItem.getClass();
            ThreadLocal threadLocal = ColorMath.tempValues;
            // Each channel is a linear mix of two colors with factor 0, so (1 - 0) * a + 0 * b
            // leaves exactly the first color's channel.
            float alpha = (1.0f - 0.0f) * (float)Color.alpha(-65281) + 0.0f * (float)Color.alpha(-16776961);
            float red = (1.0f - 0.0f) * (float)Color.red(-65281) + 0.0f * (float)Color.red(-16776961);
            float green = (1.0f - 0.0f) * (float)Color.green(-65281) + 0.0f * (float)Color.green(-16776961);
            float blue = (1.0f - 0.0f) * (float)Color.blue(-65281) + 0.0f * (float)Color.blue(-16776961);
            this.paint.setColor(Color.argb((int)alpha, (int)red, (int)green, (int)blue));
            float startY;
            float stopY;
            float startX;
            float stopX;
            // The cast throws ClassCastException if the RecyclerView uses another layout manager.
            if (((CarouselLayoutManager)recyclerView.getLayoutManager()).canScrollHorizontally()) {
                // Orientation 0 bounds give padding 0 and an end equal to the height, so at height
                // 800 the line runs from (0, 0) to (0, 800).
                startY = new CarouselBounds((CarouselLayoutManager)recyclerView.getLayoutManager(), 0).getPadding();
                stopY = new CarouselBounds((CarouselLayoutManager)recyclerView.getLayoutManager(), 0).getEnd();
                stopX = 0.0f;
                carouselItem.getClass();
                startX = 0.0f;
            } else {
                // Orientation 1 bounds give start 0 and a limit equal to the width, so at width
                // 1080 the line runs from (0, 0) to (1080, 0).
                startX = new CarouselBounds((CarouselLayoutManager)recyclerView.getLayoutManager(), 1).getStart();
                stopX = new CarouselBounds((CarouselLayoutManager)recyclerView.getLayoutManager(), 1).getLimit();
                stopY = 0.0f;
                carouselItem.getClass();
                startY = 0.0f;
            }
            canvas.drawLine(startX, startY, stopX, stopY, this.paint);
        }
    }
}
