// Stands in for the future's state: value d, listener stack e, waiter stack f.
package unnamed;

public final class FutureState {
    public volatile Object d;
    public volatile Listener e;
    public volatile Waiter f;
}
