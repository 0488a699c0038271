package app.carousel;

/** One keyline of the carousel the debug decoration draws a line for. */
public final class CarouselItem {
}
