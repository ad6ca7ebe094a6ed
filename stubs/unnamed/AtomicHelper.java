// Stands in for the future's atomic helper (AbstractResolvableFuture.AtomicHelper, package-private
// there): compare-and-set of a future's listeners (a), value (b) and waiters (c), and waiter links.
package unnamed;

public abstract class AtomicHelper {
    public abstract boolean a(FutureState future, Listener expect, Listener update);

    public abstract boolean b(FutureState future, Object expect, Object update);

    public abstract boolean c(FutureState future, Waiter expect, Waiter update);

    public abstract void d(Waiter node, Waiter update);

    public abstract void e(Waiter node, Thread update);
}
