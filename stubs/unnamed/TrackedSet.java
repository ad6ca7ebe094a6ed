// Stands in for the library's tracked node set (its kind, its items).
package unnamed;

public final class TrackedSet {
    public final int kind;
    public final ItemSet items = new ItemSet();

    public TrackedSet(int kind) {
        this.kind = kind;
    }

    public void add(TrackedNode node) {
        items.add(node);
    }
}
