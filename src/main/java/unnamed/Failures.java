package unnamed;

public abstract class Failures {
    public static final fR toFailure(Throwable exception) {
        tx.f("exception", exception);
        return new fR(exception);
    }

    public static final void throwIfFailed(Object result) {
        if (result instanceof fR) {
            throw sneakyThrow(((fR) result).d);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
