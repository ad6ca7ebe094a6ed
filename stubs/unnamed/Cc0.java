// Stands in for the future's atomic helper (AbstractResolvableFuture.AtomicHelper, package-private
// there): compare-and-set of a future's listeners (a), value (b) and waiters (c), and waiter links.
package unnamed;

public abstract class Cc0 {
    public abstract boolean a(Z future, V expect, V update);

    public abstract boolean b(Z future, Object expect, Object update);

    public abstract boolean c(Z future, Y expect, Y update);

    public abstract void d(Y node, Y update);

    public abstract void e(Y node, Thread update);
}
