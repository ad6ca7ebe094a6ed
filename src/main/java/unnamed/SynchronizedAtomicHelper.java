package unnamed;

public final class SynchronizedAtomicHelper extends Cc0 {
    @Override
    public final boolean a(Z future, V expect, V update) {
        synchronized (future) {
            if (future.e != expect) {
                return false;
            }
            future.e = update;
            return true;
        }
    }

    @Override
    public final boolean b(Z future, Object expect, Object update) {
        synchronized (future) {
            if (future.d != expect) {
                return false;
            }
            future.d = update;
            return true;
        }
    }

    @Override
    public final boolean c(Z future, Y expect, Y update) {
        synchronized (future) {
            if (future.f != expect) {
                return false;
            }
            future.f = update;
            return true;
        }
    }

    @Override
    public final void d(Y node, Y update) {
        node.b = update;
    }

    @Override
    public final void e(Y node, Thread update) {
        node.a = update;
    }
}
