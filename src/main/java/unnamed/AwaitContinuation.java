package unnamed;

public final class AwaitContinuation extends Zc {
    public final Cf continuation;

    public AwaitContinuation(Oi delegate, Cf continuation) {
        super(1, delegate);
        this.continuation = continuation;
    }

    @Override
    public final String B() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable t(Zx parent) {
        Throwable cause;
        Object state = Zx.d.get(this.continuation);
        if ((state instanceof Yx) && (cause = ((Yx) state).c()) != null) {
            return cause;
        }
        if (state instanceof Jf) {
            return ((Jf) state).a;
        }
        return parent.w();
    }
}
