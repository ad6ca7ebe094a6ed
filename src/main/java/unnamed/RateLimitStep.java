package unnamed;

public final class RateLimitStep implements PositionProvider {
    public final Aligner delegate;
    public final PackedValueSource positionProvider;
    public long lastValue;

    public RateLimitStep(Aligner delegate, PackedValueSource positionProvider) {
        this.delegate = delegate;
        this.positionProvider = positionProvider;
        this.lastValue = 0L;
    }

    @Override
    public final long a(IntBounds bounds, long available, LayoutDirectionKind context, long size) {
        long value;
        long current = this.positionProvider.a();
        boolean valid = PackedOffsets.b(current);
        if (valid) {
            value = current;
        } else {
            value = this.lastValue;
        }
        this.lastValue = value;
        long aligned = this.delegate.a(size, 0L, context);
        return IntPair.plus(IntPair.plus(IntOffsets.a(bounds.a, bounds.b), IntOffsets.b(value)), aligned);
    }
}
