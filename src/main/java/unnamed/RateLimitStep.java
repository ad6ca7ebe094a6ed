/*
 * Computes a position as the anchor's top-left corner plus a rounded offset plus the delegate's
 * aligned result. When the offset provider's value is unspecified, the last specified value is
 * reused instead, starting from zero. This keeps the position from jumping.
 */
package unnamed;

public final class RateLimitStep implements PositionProvider {
    public final Aligner delegate;
    public final PackedValueSource offsetProvider;
    public long lastValue;

    public RateLimitStep(Aligner delegate, PackedValueSource offsetProvider) {
        this.delegate = delegate;
        this.offsetProvider = offsetProvider;
        this.lastValue = 0L;
    }

    @Override
    public final long calculatePosition(IntBounds anchorBounds, long windowSize, LayoutDirectionKind context, long size) {
        long value;
        long current = this.offsetProvider.a();
        boolean valid = PackedOffsets.isSpecified(current);
        if (valid) {
            value = current;
        } else {
            value = this.lastValue;
        }
        // The chosen value is stored on every call, so the next unspecified read falls back to it.
        this.lastValue = value;
        long aligned = this.delegate.a(size, 0L, context);
        return IntPair.plus(IntPair.plus(IntOffsets.pack(anchorBounds.left, anchorBounds.top), IntOffsets.round(value)), aligned);
    }
}
