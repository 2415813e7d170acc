/*
 * Gives start, end, limit and padding edges of a CarouselLayoutManager, picking the formula by
 * orientation: 0 takes each method's case 0 path, every other value its default path.
 */
package carousel.support;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselBounds {
    public final int mode;

    public int orientation;
    public CarouselLayoutManager manager;

    /**
     * Leaves manager null and orientation 0, so getEnd, getStart and getLimit throw
     * NullPointerException unless manager is set.
     */
    public CarouselBounds(int mode) {
        this.mode = mode;
    }

    public CarouselBounds(CarouselLayoutManager carouselLayoutManager, int orientation) {
        // Orientation 1 gives mode 0 and any other orientation mode 1; the getters read
        // orientation, not mode.
        this(orientation == 1 ? 0 : 1);
        this.orientation = orientation;
        this.manager = carouselLayoutManager;
    }

    public int getEnd() {
        switch (orientation) {
            default: {
                return manager.getHeight() - manager.getPaddingBottom();
            }
            // Case 0 leaves the switch and uses the return below it; with height 500 and bottom
            // padding 20, orientation 1 gives 480 and orientation 0 gives 500.
            case 0:
        }
        return manager.getHeight();
    }

    public int getStart() {
        switch (orientation) {
            default: {
                return 0;
            }
            case 0:
        }
        return manager.getPaddingLeft();
    }

    public int getLimit() {
        switch (orientation) {
            default: {
                return manager.getWidth();
            }
            case 0:
        }
        return manager.getWidth() - manager.getPaddingRight();
    }

    public int getSize() {
        switch (orientation) {
            default: {
                // Layout direction 1 is right-to-left, which gives the full width; left-to-right
                // gives 0.
                return this.manager.getLayoutDirection() == 1 ? this.manager.getWidth() : 0;
            }
            case 0:
        }
        return 0;
    }

    public int getPadding() {
        switch (orientation) {
            default: {
                return manager.getPaddingTop();
            }
            case 0:
        }
        return 0;
    }
}
