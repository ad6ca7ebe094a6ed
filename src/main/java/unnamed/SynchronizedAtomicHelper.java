/*
 * Performs compare-and-set on a future's Listener, Object and Waiter fields by locking the future
 * itself, so each check and write form one step among threads using that lock. Each
 * compare-and-set compares references by identity and returns false without writing on a mismatch.
 * The two Waiter setters write plainly, without locking.
 */
package unnamed;

public final class SynchronizedAtomicHelper extends AtomicHelper {
    @Override
    public final boolean a(FutureState future, Listener expect, Listener update) {
        synchronized (future) {
            if (future.e != expect) {
                return false;
            }
            future.e = update;
            return true;
        }
    }

    @Override
    public final boolean b(FutureState future, Object expect, Object update) {
        synchronized (future) {
            if (future.d != expect) {
                return false;
            }
            future.d = update;
            return true;
        }
    }

    @Override
    public final boolean c(FutureState future, Waiter expect, Waiter update) {
        synchronized (future) {
            if (future.f != expect) {
                return false;
            }
            future.f = update;
            return true;
        }
    }

    @Override
    public final void d(Waiter node, Waiter update) {
        node.b = update;
    }

    @Override
    public final void e(Waiter node, Thread update) {
        node.a = update;
    }
}
