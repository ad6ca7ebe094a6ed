// Stands in for the UI library's position-provider interface RateLimitStep implements: gives the
// packed (x, y) int position of content of the given size next to the given bounds.
package unnamed;

public interface PositionProvider {
    long calculatePosition(IntBounds anchorBounds, long windowSize, LayoutDirectionKind layoutDirection, long popupContentSize);
}
