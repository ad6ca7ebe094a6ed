// Stands in for the future's state: value d, listener stack e, waiter stack f.
package unnamed;

public final class Z {
    public volatile Object d;
    public volatile V e;
    public volatile Y f;
}
