// Stands in for Play services' TaskCompletionSource: takes the first outcome only.
package unnamed;

public final class CompletionSource {
    public Exception exception;
    private boolean done;

    public synchronized boolean trySetException(Exception exception) {
        if (done) {
            return false;
        }
        done = true;
        this.exception = exception;
        return true;
    }
}
