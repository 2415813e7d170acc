// Stand-in for one item (keyline) of Material's carousel debug outline, the element type of
// carousel.support.CarouselOutlineDecoration's list; the caller reads nothing from it.
package carousel.support;

public final class CarouselItem {
}
