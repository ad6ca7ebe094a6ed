// Stands in for the future's waiter node: its thread a and the next waiter b.
package unnamed;

public final class Waiter {
    public volatile Thread a;
    public volatile Waiter b;
}
