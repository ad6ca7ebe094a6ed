// Stands in for androidx.concurrent's CallbackToFutureAdapter.SafeFuture (package-private there): it
// reaches its completer only through a weak reference.
package unnamed;

import java.lang.ref.WeakReference;

public final class CompleterBackedFuture {
    public final WeakReference<FutureCompleter> completerRef;

    public CompleterBackedFuture(FutureCompleter completer) {
        this.completerRef = new WeakReference<>(completer);
    }
}
