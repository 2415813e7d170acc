// Stand-in for the colour helper's per-thread scratch values (androidx.core's ColorUtils keeps them private),
// read by carousel.support.CarouselOutlineDecoration.
package colors;

public final class ColorMath {
    public static final ThreadLocal tempValues = new ThreadLocal();

    private ColorMath() {
    }
}
