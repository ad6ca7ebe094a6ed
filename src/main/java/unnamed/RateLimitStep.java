package unnamed;

public final class RateLimitStep implements tN {
    public final O2 delegate;
    public final UI clock;
    public long lastValue;

    public RateLimitStep(O2 delegate, UI clock) {
        this.delegate = delegate;
        this.clock = clock;
        this.lastValue = 0L;
    }

    @Override
    public final long a(ax bounds, long available, Kz context, long size) {
        long value;
        long current = this.clock.a();
        boolean valid = Gu0.b(current);
        if (valid) {
            value = current;
        } else {
            value = this.lastValue;
        }
        this.lastValue = value;
        long aligned = this.delegate.a(size, 0L, context);
        return IntPair.plus(IntPair.plus(tr0.a(bounds.a, bounds.b), tr0.b(value)), aligned);
    }
}
