package carousel.support;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Reads edge positions from a carousel layout manager; orientation 0 picks one set of edges, any
 * other value the other.
 */
public final class CarouselBounds {
    public final int mode;

    public int orientation;
    public CarouselLayoutManager manager;

    public CarouselBounds(int mode) {
        this.mode = mode;
    }

    public CarouselBounds(CarouselLayoutManager carouselLayoutManager, int orientation) {
        // mode is the inverse of orientation: 1 maps to 0, every other value maps to 1.
        this(orientation == 1 ? 0 : 1);
        this.orientation = orientation;
        this.manager = carouselLayoutManager;
    }

    /**
     * Case 0 falls out of the switch to the final return, so the default case covers every
     * non-zero orientation.
     */
    public int getEnd() {
        switch (orientation) {
            default: {
                return manager.o - manager.D();
            }
            case 0:
        }
        return manager.o;
    }

    public int getStart() {
        switch (orientation) {
            default: {
                return 0;
            }
            case 0:
        }
        return manager.E();
    }

    public int getLimit() {
        switch (orientation) {
            default: {
                return manager.n;
            }
            case 0:
        }
        return manager.n - manager.F();
    }

    /**
     * Orientation 0 always returns 0 here.
     */
    public int getSize() {
        switch (orientation) {
            default: {
                return this.manager.I0() ? this.manager.n : 0;
            }
            case 0:
        }
        return 0;
    }

    /**
     * Orientation 0 always returns 0 here.
     */
    public int getPadding() {
        switch (orientation) {
            default: {
                return manager.G();
            }
            case 0:
        }
        return 0;
    }
}
