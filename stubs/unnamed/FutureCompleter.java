// Stands in for androidx.concurrent's CallbackToFutureAdapter.Completer (its tag is package-private there).
package unnamed;

public final class FutureCompleter {
    public Object tag;
}
